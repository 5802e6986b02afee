package unnamed;

import android.view.View;

import com.solmeno.rootquizl.MainActivity;

/**
 * StartQuizClickListener launches an account selection if required
 * when a user clicks the button to begin the quiz, or shows a prompt
 * if an account is already selected.
 */
public class StartQuizClickListener implements View.OnClickListener {
  final MainActivity activity;

  public StartQuizClickListener(MainActivity act) {
    activity = act;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onClick(View v) {
    MainActivity.setAccountPicked(activity, true);
    /*
     * with multiple accounts and none selected, show the account chooser;
     * otherwise if we already have an account name, prompt, else go to select account
     */
    if (MainActivity.checkMultipleAccounts(activity)
        && MainActivity.getSelectedAccount(activity) == null) {
      activity.showDialog(1);
    } else if (MainActivity.getSelectedAccount(activity) == null) {
      MainActivity.runSelectAccount(activity);
    } else {
      activity.showDialog(4);
    }

  }
}
