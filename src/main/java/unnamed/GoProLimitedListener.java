/*
 * Handles the pro-quiz button of the limited-quiz prompt. It records a limitedChoiceKey event and
 * dispatches it, closes the tracker, then opens the rootQuizProLink URL with ACTION_VIEW.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.solmeno.rootquizl.MainActivity;
import com.solmeno.rootquizl.R;

/**
 * GoProLimitedListener links a limited quiz user to the pro quiz.
 */
public class GoProLimitedListener implements DialogInterface.OnClickListener {
  final MainActivity activity;

  public GoProLimitedListener(MainActivity act) {
    activity = act;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onClick(DialogInterface dialog, int item) {
    activity.tracker.sendEvent(MainActivity.limitedChoiceKey(),
                               activity.getString(R.string.gaeLimitedChoicePro),
                               null, 0);
    activity.tracker.dispatch();
    activity.tracker.close();
    String url = activity.getString(R.string.rootQuizProLink);
    Intent addQuizIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    // Unlike GoProFinishListener, this does not call finish, so the activity stays open behind the
    // link even though its tracker is already closed.
    activity.startActivity(addQuizIntent);
  }
}
