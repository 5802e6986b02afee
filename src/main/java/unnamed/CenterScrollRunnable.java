package unnamed;

import android.view.View;

import com.viewpagerindicator.IconPageIndicator;

public class CenterScrollRunnable
  implements Runnable
{
  final IconPageIndicator indicator;
  final View tabView;

  public CenterScrollRunnable(IconPageIndicator indicator, View view)
  {
    this.indicator = indicator;
    this.tabView = view;
  }

  // Scrolls the indicator so that the tab view ends up in its middle
  public void run()
  {
    // Example: indicator 480 wide, tab 80 wide at left 600. Offset 200, scroll to 400, tab shown
    // at 200..280.
    int offset = (this.indicator.getWidth() - this.tabView.getWidth()) / 2;
    int scrollX = this.tabView.getLeft() - offset;
    this.indicator.smoothScrollTo(scrollX, 0);
    IconPageIndicator.setIconSelector(this.indicator, null);
  }
}
