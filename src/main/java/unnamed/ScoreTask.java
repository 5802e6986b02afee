/*
 * Runs the quiz start request off the UI thread behind a non-cancelable progress dialog stored on
 * the activity. When the request completes, it dismisses the dialog, clears the activity's task
 * handle, marks the quiz started and disables the start control.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.solmeno.rootquizl.MainActivity;
import com.solmeno.rootquizl.R;

public class ScoreTask extends AsyncTask<Void,Void,String>{
	final MainActivity activity;
	ScoreTask(MainActivity activity){
		this.activity=activity;
	}
	protected void onPreExecute() {
		MainActivity.setProgressDialog(activity,new ProgressDialog(activity));
		MainActivity.getProgressDialog(activity).setMessage(activity.getString(R.string.aSyncTaskInitialPostMessage));
		MainActivity.getProgressDialog(activity).setCancelable(false);
		MainActivity.getProgressDialog(activity).show();
	}
	protected String doInBackground(Void... nothing) {
		return computeScore(nothing);
	}
	protected String computeScore(Void... nothing) {
		// The result is the second request's value only when the first request returns 1 and the
		// advance status is 1; any other outcome gives "0". Example: 1, then status 1, then a
		// second request returning 5 gives "5".
		if(MainActivity.runStartRequest(activity)==1) {
			if (MainActivity.getAdvanceStatus(activity)==1){
				return Integer.toString(MainActivity.runStartRequest(activity));
			}else{
				return Integer.toString(0);
			}
		}else{
			return Integer.toString(0);
		}
	}
	protected void onPostExecute(String result) {
		onScoreComputed(result);
	}
	protected void onScoreComputed(String value) {
		// The result string is not used here.
		if(!isCancelled()){
			// A failed dismiss is logged rather than thrown, so the state updates below still run.
			try
		      {
		        if (MainActivity.getProgressDialog(activity) != null && MainActivity.getProgressDialog(activity).isShowing())
		        {
		          MainActivity.getProgressDialog(activity).dismiss();
		        }
		      } catch (Exception error) {
		        ErrorLogger.log(error);
		      }
			activity.asyncTask=null;
			MainActivity.setQuizStarted(activity, true);
			MainActivity.runSetStartEnabled(activity, false);
			MainActivity.getAdvanceStatus(activity);
		}
	}
}
