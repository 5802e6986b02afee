/*
 * Handles the confirming button of the prompt shown before posting results anonymously. It clears
 * the anonymous flag, marks the prompt as pending, saves the flag under prefUserAnonymous, and
 * then starts a ScoreTask. The handle of that task is kept in the activity's asyncTask field.
 */
package unnamed;

import android.content.DialogInterface;

import com.solmeno.rootquizl.MainActivity;
import com.solmeno.rootquizl.R;

/**
 * AnonymousSignInListener handles the dialog prompt before posting
 * quiz results anonymously.
 */
public class AnonymousSignInListener implements DialogInterface.OnClickListener {
  final MainActivity activity;

  public AnonymousSignInListener(MainActivity activity) {
    this.activity = activity;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onClick(DialogInterface dialog, int item) {
    MainActivity.setUserAnonymous(activity, false);
    MainActivity.setAnonymousPromptPending(activity, true);
    // The value saved is read back from the flag just cleared, so false is what gets stored.
    MainActivity.getPrefsEditor(activity).putBoolean(activity.getString(R.string.prefUserAnonymous),
                                      MainActivity.isUserAnonymous(activity));
    MainActivity.getPrefsEditor(activity).commit();
    // Keeping the returned task in asyncTask gives the activity a handle to the running score
    // task.
    activity.asyncTask = new ScoreTask(activity).execute();
  }
 }
