/*
 * Handles the dialog button press. It marks the user anonymous, flags the anonymous prompt as
 * pending, saves the flag to preferences and starts a ScoreTask.
 */
package unnamed;

import android.content.DialogInterface;

import com.solmeno.rootquizl.MainActivity;
import com.solmeno.rootquizl.R;

public class AnonymousConsentListener implements DialogInterface.OnClickListener{
	final MainActivity activity;
	public AnonymousConsentListener(MainActivity activity){
		this.activity=activity;
	}
	public void onClick(DialogInterface dialog, int which){
		MainActivity.setUserAnonymous(activity,true);
		MainActivity.setAnonymousPromptPending(activity,true);
		MainActivity.getPrefsEditor(activity).putBoolean(activity.getString(R.string.prefUserAnonymous), MainActivity.isUserAnonymous(activity));
		MainActivity.getPrefsEditor(activity).commit();
		// The handle is kept on the activity while the task runs, and ScoreTask sets it back to
		// null when it finishes.
		activity.asyncTask=new ScoreTask(activity).execute();
	}
}
