/*
 * Handles the okay button of the limited-quiz info prompt. It only records and dispatches a
 * limitedChoiceKey event labelled with the okay text. It does not change any quiz state, close the
 * tracker or finish the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.solmeno.rootquizl.MainActivity;
import com.solmeno.rootquizl.R;

/**
 * OkayLimitedListener processes the info prompt for users of limited
 * quiz.
 */
public class OkayLimitedListener implements DialogInterface.OnClickListener {
  final MainActivity activity;

  public OkayLimitedListener(MainActivity act) {
    activity = act;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onClick(DialogInterface dialog, int item) {
    activity.tracker.sendEvent(MainActivity.limitedChoiceKey(),
                               activity.getString(R.string.gaeLimitedChoiceOkay),
                               null, 0);
    activity.tracker.dispatch();
  }
}
