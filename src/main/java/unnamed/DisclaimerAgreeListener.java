/*
 * Handles the agree button of the disclaimer. It saves true under prefDisclaimerAccepted, records
 * a disclaimerKey event with the agree text and dispatches it, then opens dialog 7 as the next
 * step.
 */
package unnamed;

import android.content.DialogInterface;

import com.solmeno.rootquizl.MainActivity;
import com.solmeno.rootquizl.R;

/**
 * DisclaimerAgreeListener processes the disclaimer (agree) response.
 */
public class DisclaimerAgreeListener implements DialogInterface.OnClickListener {
  final MainActivity activity;

  public DisclaimerAgreeListener(MainActivity act) {
    activity = act;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onClick(DialogInterface dialog, int item) {
    // The preference is committed before dialog 7 opens.
    MainActivity.getPrefsEditor(activity).putBoolean(activity.getString(R.string.prefDisclaimerAccepted), true);
    MainActivity.getPrefsEditor(activity).commit();
    activity.tracker.sendEvent(MainActivity.disclaimerKey(),
                               activity.getString(R.string.disclaimerAgree),
                               null, 0);
    activity.tracker.dispatch();
    activity.showDialog(7);
  }
}
