/*
 * Handles a button of the restart dialog by resetting the quiz state through runResetQuizState,
 * with no tracking event.
 */
package unnamed;

import android.content.DialogInterface;

import com.solmeno.rootquizl.MainActivity;

/**
 * DismissListener handles the dialog for restarting quiz.
 */
public class DismissListener implements DialogInterface.OnClickListener {
  final MainActivity activity;

  public DismissListener(MainActivity act) {
    activity = act;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onClick(DialogInterface dialog, int item) {
    MainActivity.runResetQuizState(activity);
  }
}
