/*
 * Supplies four ViewPager pages (credits, home, quiz and results), inflating each page's layout on
 * request and handing the view to MainActivity to bind by position. Titles and icons are parallel
 * arrays indexed by position, so they must keep the same order and length. Leaving the home page
 * records the quiz type, and after each pager update the quiz view is re-bound if the quiz page is
 * current. No adapter state is saved or restored.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import com.solmeno.rootquizl.MainActivity;
import com.solmeno.rootquizl.R;

public class QuizPagerAdapter extends PagerAdapter implements IconProvider {
	final MainActivity activity;
	// One icon per page, in the order of titles
	private static final int[] icons=new int[] {R.drawable.page_credits,R.drawable.page_home,R.drawable.page_quiz,R.drawable.page_results};
	private String[] titles;
	private final Context context;
	public QuizPagerAdapter(MainActivity activity,Context context) {
		this.activity=activity;
		titles=new String[] { activity.getString(R.string.creditsTitle),activity.getString(R.string.homeTitle),activity.getString(R.string.quizTitle),activity.getString(R.string.resultsTitle)};
		this.context=context;
	}
	@Override
	public String getPageTitle(int position) {
		return titles[position];
	}
	@Override
	public int getCount() {
		return titles.length;
	}
	@Override
	public int getIconResId(int position) {
		return icons[position];
	}
	@Override
	public Object instantiateItem(View container,int position) {
		LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Positions 0 to 3 follow the title order, and no other position has a layout.
		int itemId = 0;
		switch(position) {
		case 0:
			itemId = R.layout.credits;
			break;
		case 1:
			itemId = R.layout.home;
			break;
		case 2:
			itemId = R.layout.quiz;
			break;
		case 3:
			itemId = R.layout.results;
			break;
		}
		// The view is inflated without a parent and then added to the pager. isViewFromObject
		// compares by identity, so the returned view itself serves as the page key.
		View view = inflater.inflate(itemId,null);
		((ViewPager) container).addView(view,0);
		MainActivity.bindPageFromView(activity,view,position);
		return view;
	}
	@Override
	public void destroyItem(View container,int position,Object object) {
		// Leaving the home page stores the chosen quiz type
		if(position==1&&((RadioButton) container.findViewById(R.id.quizBasic)).isChecked()) {
			// The type is 1 when the quizBasic button is checked and 2 otherwise. The lookup runs
			// before removeView, while the home page is still attached.
			MainActivity.setQuizType(activity,1);
		}else if(position==1){
			MainActivity.setQuizType(activity,2);
		}
		((ViewPager) container).removeView((View) object);
	}
	@Override
	public boolean isViewFromObject(View view,Object object) {
		return view == object;
	}
	@Override
	public Parcelable saveState() {
		return null;
	}
	@Override
	public void startUpdate(View container) {
	}
	@Override
	public void restoreState(Parcelable state,ClassLoader loader) {
	}
	@Override
	public void finishUpdate(View container) {
		// Any exception during re-binding is swallowed, so a failed bind leaves the page as it
		// was.
		try{
			if(MainActivity.getViewPager(activity).getCurrentItem()==2)MainActivity.bindQuizView(activity, container);
		}catch(Exception e){}
	}
}
