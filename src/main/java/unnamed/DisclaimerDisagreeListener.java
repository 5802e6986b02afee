/*
 * Handles the disagree button of the disclaimer. It saves false under prefDisclaimerAccepted,
 * records a disclaimerKey event with the disagree text, dispatches it, closes the tracker and
 * finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.solmeno.rootquizl.MainActivity;
import com.solmeno.rootquizl.R;

/**
 * DisclaimerDisagreeListener processes the disclaimer (cancel) response.
 */
public class DisclaimerDisagreeListener implements DialogInterface.OnClickListener {
  final MainActivity activity;

  public DisclaimerDisagreeListener(MainActivity act) {
    activity = act;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onClick(DialogInterface dialog, int item) {
    MainActivity.getPrefsEditor(activity).putBoolean(activity.getString(R.string.prefDisclaimerAccepted), false);
    MainActivity.getPrefsEditor(activity).commit();
    activity.tracker.sendEvent(MainActivity.disclaimerKey(),
                               activity.getString(R.string.disclaimerDisagree),
                               null, 0);
    activity.tracker.dispatch();
    // The tracker is closed only after dispatch, so the disagree event goes out first. finish then
    // ends the activity.
    activity.tracker.close();
    activity.finish();
  }
}
