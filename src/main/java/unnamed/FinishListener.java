/*
 * Handles the finish button of the trial prompt. It records a trialChoiceKey event labelled with
 * that button's text, dispatches it, closes the tracker and ends the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.solmeno.rootquizl.MainActivity;
import com.solmeno.rootquizl.R;

/**
 * FinishListener records the choice and closes the app.
 */
public class FinishListener implements DialogInterface.OnClickListener {
  final MainActivity activity;

  public FinishListener(MainActivity act) {
    activity = act;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onClick(DialogInterface dialog, int item) {
    activity.tracker.sendEvent(MainActivity.trialChoiceKey(),
                               activity.getString(R.string.btnFinish),
                               null, 0);
    activity.tracker.dispatch();
    // close follows dispatch, so the event goes out before the tracker shuts.
    activity.tracker.close();
    activity.finish();
  }
}
