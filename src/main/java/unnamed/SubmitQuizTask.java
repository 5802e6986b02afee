/*
 * Records the user's answers in the background behind its own non-cancelable progress dialog,
 * which is created with the task and shown before the work starts. When it finishes without being
 * cancelled, it dismisses the dialog, clears the activity's task handle, refreshes the advance
 * status and scrolls the quiz back to the top if the quiz page is showing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.ScrollView;

import com.solmeno.rootquizl.MainActivity;
import com.solmeno.rootquizl.R;

public class SubmitQuizTask extends AsyncTask<Void, Void, String>
{
  final MainActivity activity;
  ProgressDialog progressDialog;
  
  SubmitQuizTask(MainActivity activity)
  {
    this.activity = activity;
    this.progressDialog = new ProgressDialog(activity);
  }
  
  protected void onPreExecute()
  {
    this.progressDialog.setMessage(this.activity.getString(R.string.aSyncTaskSubmitQAMessage));
    this.progressDialog.setCancelable(false);
    this.progressDialog.show();
  }
  
  protected String doInBackground(Void... nothing)
  {
    return submitAnswers(nothing);
  }
  
  protected String submitAnswers(Void... params)
  {
  	MainActivity.runRecordAnswer(activity);
    // The result is always null, so only completion drives onSubmitFinished.
    return null;
  }
  
  protected void onPostExecute(String result)
  {
    onSubmitFinished(result);
  }
  
  protected void onSubmitFinished(String value)
  {
    if (!isCancelled())
    {
      try
      {
        if ((this.progressDialog != null) && (this.progressDialog.isShowing()))
        {
          this.progressDialog.dismiss();
        }
      }
      catch (Exception error)
      {
        ErrorLogger.log(error);
      }
      this.activity.asyncTask = null;
      MainActivity.getAdvanceStatus(this.activity);
      // Position 2 is the quiz page in QuizPagerAdapter.
      if (MainActivity.getViewPager(this.activity).getCurrentItem() == 2) {
        ((ScrollView)this.activity.findViewById(R.id.scrollViewQuiz)).smoothScrollTo(0, 0);
      }
    }
  }
}
