/*
 * Handles the quit button of the limited-quiz prompt. It records a limitedChoiceKey event labelled
 * with the quit text and dispatches it, then closes the tracker and finishes the activity, in that
 * order.
 */
package unnamed;

import android.content.DialogInterface;

import com.solmeno.rootquizl.MainActivity;
import com.solmeno.rootquizl.R;

/**
 * QuitLimitedListener processes the quit prompt for users of the
 * limited quiz.
 */
public class QuitLimitedListener implements DialogInterface.OnClickListener {
  final MainActivity activity;

  public QuitLimitedListener(MainActivity act) {
    activity = act;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onClick(DialogInterface dialog, int item) {
    activity.tracker.sendEvent(MainActivity.limitedChoiceKey(),
                               activity.getString(R.string.gaeLimitedChoiceQuit),
                               null, 0);
    activity.tracker.dispatch();
    activity.tracker.close();
    activity.finish();
  }
}
