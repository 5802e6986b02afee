/*
 * Handles a dialog button by opening the RootQuizLimitedMarketLink URL with ACTION_VIEW. No
 * tracking event is recorded.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.solmeno.rootquizl.MainActivity;
import com.solmeno.rootquizl.R;

/**
 * MarketLinkListener opens the market link of the limited quiz.
 */
public class MarketLinkListener implements DialogInterface.OnClickListener {
  final MainActivity activity;

  public MarketLinkListener(MainActivity act) {
    activity = act;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onClick(DialogInterface dialog, int item) {
    String url = activity.getString(R.string.RootQuizLimitedMarketLink);
    Intent linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    // There is no try block here. If no app can view the URL, startActivity throws
    // ActivityNotFoundException.
    activity.startActivity(linkIntent);
  }
}
