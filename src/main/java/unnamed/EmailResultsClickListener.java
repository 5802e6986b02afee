/*
 * Handles the email-results button. It takes the share text from the activity, puts it in an
 * ACTION_SEND intent with the results subject, records a buttonPressedKey event and dispatches it,
 * then opens a chooser so the user can pick the app to send with.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.solmeno.rootquizl.MainActivity;
import com.solmeno.rootquizl.R;

/**
 * EmailResultsClickListener produces a chooser to e-mail the quiz
 * results.
 */
public class EmailResultsClickListener implements View.OnClickListener {
  final MainActivity activity;

  public EmailResultsClickListener(MainActivity act) {
    activity = act;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onClick(View v) {
    String shareBody = MainActivity.getShareText(activity);

    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.emailResultsSubject));
    // The text/plain type limits the chooser to apps that accept plain-text sends.
    sharingIntent.setType("text/plain");
    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

    activity.tracker.sendEvent(MainActivity.buttonPressedKey(),
                               activity.getString(R.string.GAEEmailResults),
                               null, 0);
    activity.tracker.dispatch();

    // Any exception from starting the chooser, such as no matching app, is logged under the tag,
    // and the click then has no further effect.
    try {
      activity.startActivity(Intent.createChooser(sharingIntent,
                                          activity.getString(R.string.emailPrompt)));
    } catch (Exception x) {
      Log.e("RootQuizL::MainActivity",
            "startActivity android.content.Intent.ACTION_SEND.createChooser exception: " + x);
    }
  }
}
