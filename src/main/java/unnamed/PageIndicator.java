package unnamed;

import android.support.v4.view.ViewPager;

/**
 * Adds nothing to ViewPager.OnPageChangeListener. It lets indicators be typed as PageIndicator.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
}
