/*
 * Handles the button that sends a trial user to the pro quiz. It records and dispatches a
 * trialChoiceKey event and closes the tracker. It then opens the rootQuizProLink URL with
 * ACTION_VIEW and finishes this activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.solmeno.rootquizl.MainActivity;
import com.solmeno.rootquizl.R;

/**
 * GoProFinishListener directs the user to the pro version of the quiz.
 */
public class GoProFinishListener implements DialogInterface.OnClickListener {
  final MainActivity activity;

  public GoProFinishListener(MainActivity act) {
    activity = act;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onClick(DialogInterface dialog, int item) {
    activity.tracker.sendEvent(MainActivity.trialChoiceKey(),
                               activity.getString(R.string.btnRootQuizPro),
                               null, 0);
    activity.tracker.dispatch();
    activity.tracker.close();
    String url = activity.getString(R.string.rootQuizProLink);
    // ACTION_VIEW lets the system pick an app for the URL. If none can handle it, startActivity
    // throws and finish is not reached.
    Intent addQuizIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    activity.startActivity(addQuizIntent);
    // finish runs after the link is launched, so this activity closes behind the opened page.
    activity.finish();
  }
}
