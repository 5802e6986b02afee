/*
 * Handles the continue button of the trial prompt. It records a trialChoiceKey event labelled with
 * that button's text and dispatches it, then resumes the flow through runCheckConnection.
 */
package unnamed;

import android.content.DialogInterface;

import com.solmeno.rootquizl.MainActivity;
import com.solmeno.rootquizl.R;

/**
 * ContinueListener continues the trial quiz.
 */
public class ContinueListener implements DialogInterface.OnClickListener {
  final MainActivity activity;

  public ContinueListener(MainActivity act) {
    activity = act;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onClick(DialogInterface dialog, int item) {
    activity.tracker.sendEvent(MainActivity.trialChoiceKey(),
                               activity.getString(R.string.btnContinue),
                               null, 0);
    activity.tracker.dispatch();
    MainActivity.runCheckConnection(activity);
  }
}
