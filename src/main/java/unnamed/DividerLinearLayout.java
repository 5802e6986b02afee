/*
 * Extends LinearLayout to draw a divider drawable between visible children, reading the divider,
 * the show flags and the padding from a style at construction. During measurement it reserves room
 * for each divider by overwriting the child's leading margin (top or left, by orientation) with
 * the divider size, and drawing places the divider in that margin. hasVisibleChildBefore decides
 * both where space is reserved and where a divider is drawn, which keeps measuring and drawing in
 * step.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A LinearLayout that supports showing one or more divider Drawables between
 * its child items.
 */
public class DividerLinearLayout extends LinearLayout {
	/**
	 * A drawable to show between items in this view.
	 */
	private Drawable divider;

	/**
	 * The width of the separator drawable.
	 */
	private int dividerWidth;

	/**
	 * The height of the separator drawable.
	 */
	private int dividerHeight;

	/**
	 * The padding to be included on the left and right (or top and bottom)
	 * sides of the dividers.
	 */
	private int dividerPadding;

	/**
	 * Bitset controlling how dividers should be shown.
	 */
	private int showDividers;

	/**
	 * This order fixes the indices read in the constructor: 0 is the divider, 1 is showDividers
	 * and 2 is dividerPadding.
	 */
	private static final int[] dividerAttrs=new int[] {
		android.R.attr.divider, android.R.attr.showDividers, android.R.attr.dividerPadding
	};

	public DividerLinearLayout(Context context,int defStyle) {
		super(context);

		// No AttributeSet is passed, so values come only through the defStyle theme attribute, and
		// absent entries fall back to the defaults given below.
		final TypedArray attributes=context.obtainStyledAttributes(null,dividerAttrs,defStyle,0);
		setDividerDrawable(attributes.getDrawable(0));
		// Padding defaults to 0 px and the flags default to 0, which disables dividers until
		// SHOW_DIVIDER_MIDDLE is set.
		dividerPadding=attributes.getDimensionPixelSize(2,0);
		showDividers=attributes.getInteger(1,0);
		attributes.recycle();
	}

	@Override
	public void setDividerDrawable(Drawable divider) {
		// Passing the same drawable again skips the relayout.
		if(divider==this.divider)
			return;
		this.divider=divider;
		if(divider!=null) {
			dividerWidth=divider.getIntrinsicWidth();
			dividerHeight=divider.getIntrinsicHeight();
		}else {
			dividerWidth=0;
			dividerHeight=0;
		}
		// onDraw is only needed when a divider exists. requestLayout re-measures because the
		// reserved margins depend on the divider size.
		setWillNotDraw(divider==null);
		requestLayout();
	}

	@Override
	protected void measureChildWithMargins(View child,int parentWidthMeasureSpec,int widthUsed,int parentHeightMeasureSpec,int heightUsed) {
		final int index=indexOfChild(child);
		final int orientation=getOrientation();
		// The margin is written into the child's own LayoutParams, replacing whatever margin the
		// child declared on that side.
		final LayoutParams params=(LayoutParams)child.getLayoutParams();
		// Example: with three visible children A, B and C in a vertical layout and a 4 px divider,
		// B and C get topMargin 4, and A gets none because index 0 returns false.
		if(hasVisibleChildBefore(index))
			if(orientation==VERTICAL)
				params.topMargin=dividerHeight;
			else
				params.leftMargin=dividerWidth;
		final int childCount=getChildCount();
		if(index==childCount-1&&hasVisibleChildBefore(childCount))
			if(orientation==VERTICAL)
				params.bottomMargin=dividerHeight;
			else
				params.rightMargin=dividerWidth;

		// Measuring after the margin change makes the base class count the divider space in the
		// child's position.
		super.measureChildWithMargins(child,parentWidthMeasureSpec,widthUsed,parentHeightMeasureSpec,heightUsed);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if(divider!=null)
			if(getOrientation()==VERTICAL)
				drawDividersVertical(canvas);
			else
				drawDividersHorizontal(canvas);
		// Dividers are drawn before the base class drawing, and children are drawn after both.
		super.onDraw(canvas);
	}

	private void drawDividersVertical(Canvas canvas) {
		final int count=getChildCount();
		for(int i=0;i<count;i++) {
			final View child=getChildAt(i);
			// GONE children get no divider, and a divider is drawn only above a child that has an
			// earlier visible sibling.
			if(child!=null&&child.getVisibility()!=GONE&&hasVisibleChildBefore(i)) {
				final LayoutParams lp=(LayoutParams)child.getLayoutParams();
				// Subtracting the reserved margin puts the divider exactly in the gap set aside
				// during measurement.
				final int top=child.getTop()-lp.topMargin;
				drawHorizontalDivider(canvas,top);
			}
		}

		if(hasVisibleChildBefore(count)) {
			final View child=getChildAt(count-1);
			int bottom=0;
			if(child==null)
				bottom=getHeight()-getPaddingBottom()-dividerHeight;
			else
				bottom=child.getBottom();
			drawHorizontalDivider(canvas,bottom);
		}
	}

	private void drawDividersHorizontal(Canvas canvas) {
		final int count=getChildCount();
		for(int i=0;i<count;i++) {
			final View child=getChildAt(i);
			if(child!=null&&child.getVisibility()!=GONE&&hasVisibleChildBefore(i)) {
				final LayoutParams lp=(LayoutParams)child.getLayoutParams();
				final int left=child.getLeft()-lp.leftMargin;
				drawVerticalDivider(canvas,left);
			}
		}

		if(hasVisibleChildBefore(count)) {
			final View child=getChildAt(count-1);
			int right=0;
			if(child==null)
				right=getWidth()-getPaddingRight()-dividerWidth;
			else
				right=child.getRight();
			drawVerticalDivider(canvas,right);
		}
	}

	private void drawHorizontalDivider(Canvas canvas,int top) {
		// Example: width 300, horizontal padding 10 and dividerPadding 8 give left 18 and right
		// 282, with a height of dividerHeight starting at top.
		divider.setBounds(getPaddingLeft()+dividerPadding,top,getWidth()-getPaddingRight()-dividerPadding,top+dividerHeight);
		divider.draw(canvas);
	}

	private void drawVerticalDivider(Canvas canvas,int left) {
		// This is the vertical counterpart: the divider is dividerWidth wide and spans the height
		// inside padding, inset by dividerPadding.
		divider.setBounds(left,getPaddingTop()+dividerPadding,left+dividerWidth,getHeight()-getPaddingBottom()-dividerPadding);
		divider.draw(canvas);
	}

	// True when middle dividers are enabled and a visible child precedes index i
	private boolean hasVisibleChildBefore(int i) {
		// Index 0 and index childCount both return false. Otherwise the loop walks backward and
		// returns true at the first child that is not GONE.
		if(i==0||i==getChildCount()||(showDividers&LinearLayout.SHOW_DIVIDER_MIDDLE)==0)
			return false;
		for(i--;i>=0;i--)
			if(getChildAt(i).getVisibility()!=GONE)
				return true;
		return false;
	}
}
