/*
 * Handles the contact-developer button of the quiz error prompt. It records a quizResetKey event
 * labelled with that button's text, dispatches it, and then hands over to sendResetEmail.
 */
package unnamed;

import android.content.DialogInterface;

import com.solmeno.rootquizl.MainActivity;
import com.solmeno.rootquizl.R;

/**
 * ContactDeveloperListener processes the quiz error prompt for user
 * intervention.
 */
public class ContactDeveloperListener implements DialogInterface.OnClickListener {
  final MainActivity activity;

  public ContactDeveloperListener(MainActivity act) {
    activity = act;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onClick(DialogInterface dialog, int item) {
    activity.tracker.sendEvent(MainActivity.quizResetKey(),
                               activity.getString(R.string.btnContactDeveloper),
                               null, 0);
    // dispatch comes before sendResetEmail, so the event is sent on before the email step begins.
    activity.tracker.dispatch();
    MainActivity.sendResetEmail(activity);
  }
}
