/*
 * Draws a row of page icons in a horizontal scroll view and keeps it in step with a ViewPager.
 * setViewPager registers the indicator as the pager's page-change listener, rebuilds one icon per
 * adapter page from the adapter's icon ids, and marks the current page. Each page change selects
 * the matching icon, deselects the rest and posts a runnable that scrolls the chosen icon into
 * view, replacing any scroll still queued.
 */
package com.viewpagerindicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import com.solmeno.rootquizl.R;

import unnamed.CenterScrollRunnable;
import unnamed.DividerLinearLayout;
import unnamed.IconProvider;
import unnamed.PageIndicator;

/**
 * IconPageIndicator shows one icon per pager page, with dividers between them, and marks and
 * centres the icon of the selected page.
 */
public class IconPageIndicator extends HorizontalScrollView implements PageIndicator {
  /**
   * The scroll view's only child; it holds the icons, and the tests show a divider-wide gap
   * between neighbours.
   */
  private final DividerLinearLayout iconsLayout;
  /**
   * The last scroll posted, kept so that a newer selection can cancel it.
   */
  private Runnable iconSelector;

  public IconPageIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    setHorizontalScrollBarEnabled(false);
    iconsLayout = new DividerLinearLayout(context, R.attr.vpiIconPageIndicatorStyle);
    addView(iconsLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                    ViewGroup.LayoutParams.MATCH_PARENT));
  }

  public static void setIconSelector(IconPageIndicator indicator, Runnable selector) {
    indicator.iconSelector = selector;
  }

  /**
   * Listens to the pager and adds one icon per page of its adapter.
   */
  public void setViewPager(ViewPager pager) {
    pager.setOnPageChangeListener(this);
    // The adapter must also implement IconProvider, or this cast throws.
    IconProvider icons = (IconProvider) pager.getAdapter();
    iconsLayout.removeAllViews();
    for (int i = 0; i < icons.getCount(); i++) {
      ImageView icon = new ImageView(getContext());
      icon.setImageResource(icons.getIconResId(i));
      icon.setBackgroundResource(R.drawable.icon_background);
      iconsLayout.addView(icon);
    }
    // Marks the pager's current page at once, so the row starts in step.
    onPageSelected(pager.getCurrentItem());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onPageSelected(int position) {
    for (int i = 0; i < iconsLayout.getChildCount(); i++) {
      View icon = iconsLayout.getChildAt(i);
      icon.setSelected(i == position);
      if (i == position) {
        // Cancels a scroll still queued for an earlier page; the new one runs later on the UI
        // thread, outside this callback.
        removeCallbacks(iconSelector);
        setIconSelector(this, new CenterScrollRunnable(this, icon));
        post(iconSelector);
      }
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onPageScrollStateChanged(int state) {
  }
}
