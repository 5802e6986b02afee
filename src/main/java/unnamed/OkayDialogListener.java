/*
 * Handles the okay button of the restart dialog. It records a quizResetKey event labelled with
 * that button's text, dispatches it, and then resets the quiz state through runResetQuizState.
 */
package unnamed;

import android.content.DialogInterface;

import com.solmeno.rootquizl.MainActivity;
import com.solmeno.rootquizl.R;

/**
 * OkayDialogListener handles the dialog for restarting quiz.
 */
public class OkayDialogListener implements DialogInterface.OnClickListener {
  final MainActivity activity;

  public OkayDialogListener(MainActivity act) {
    activity = act;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onClick(DialogInterface dialog, int item) {
    activity.tracker.sendEvent(MainActivity.quizResetKey(),
                               activity.getString(R.string.btnOkay),
                               null, 0);
    activity.tracker.dispatch();
    // The reset runs only after the event has been dispatched.
    MainActivity.runResetQuizState(activity);
  }
}
