/*
 * Handles the share-results button. It puts the activity's share text into a plain-text
 * ACTION_SEND intent with no subject, records a buttonPressedKey event and dispatches it, then
 * opens a chooser with the share prompt so the user picks a service.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solmeno.rootquizl.MainActivity;
import com.solmeno.rootquizl.R;

/**
 * ShareResultsClickListener produces a dialog screen to choose the
 * service used to share quiz results.
 */
public class ShareResultsClickListener implements View.OnClickListener {
  final MainActivity activity;

  public ShareResultsClickListener(MainActivity act) {
    activity = act;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onClick(View v) {
    String shareBody = MainActivity.getShareText(activity);

    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
    sharingIntent.setType("text/plain");
    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

    activity.tracker.sendEvent(MainActivity.buttonPressedKey(),
                               activity.getString(R.string.GAEShareResults),
                               null, 0);
    activity.tracker.dispatch();

    // Unlike the email button, a failure to start the chooser is dropped without logging, and the
    // click then has no further effect.
    try {
      activity.startActivity(Intent.createChooser(sharingIntent,
                                          activity.getString(R.string.sharePrompt)));
    } catch (Exception x) {
      // ignored
    }
  }
}
