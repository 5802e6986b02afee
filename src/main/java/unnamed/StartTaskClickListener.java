/*
 * Handles a click by starting a SubmitQuizTask and keeping its handle in the activity's asyncTask
 * field.
 */
package unnamed;

import android.view.View;

import com.solmeno.rootquizl.MainActivity;

/**
 * StartTaskClickListener starts the quiz submission task.
 */
public class StartTaskClickListener implements View.OnClickListener {
  final MainActivity activity;

  public StartTaskClickListener(MainActivity act) {
    activity = act;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onClick(View v) {
    activity.asyncTask = new SubmitQuizTask(activity).execute();
  }
}
