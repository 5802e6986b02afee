/*
 * Handles a tap on one row of an account list dialog. The tapped index picks an account, whose
 * name becomes the activity's selected account, is saved under the prefAccountName preference and
 * is shown after a label in the selectedAccount view. When a name is set and the account-picked
 * flag is on, the flow goes on to dialog 4.
 */
package unnamed;

import android.accounts.Account;
import android.content.DialogInterface;
import android.widget.TextView;

import com.solmeno.rootquizl.MainActivity;
import com.solmeno.rootquizl.R;

/**
 * AccountSelectListener stores the selected user account and shows it.
 */
public class AccountSelectListener implements DialogInterface.OnClickListener {
  final MainActivity activity;
  final Account[] accounts;

  public AccountSelectListener(MainActivity act, Account[] myAccounts) {
    activity = act;
    accounts = myAccounts;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onClick(DialogInterface dialog, int item) {
    // The item index goes straight into accounts, so the dialog rows must be built from this same
    // array in the same order, or the wrong account (or an index error) results.
    MainActivity.setSelectedAccount(activity, accounts[item].name);
    MainActivity.getPrefsEditor(activity).putString(
                          activity.getString(R.string.prefAccountName),
                          MainActivity.getSelectedAccount(activity));
    MainActivity.getPrefsEditor(activity).commit();
    ((TextView) activity.findViewById(R.id.selectedAccount)).setText(
                          MainActivity.getSelectedAccountLabel(activity) +
                                       MainActivity.getSelectedAccount(activity));

    // Dialog 4 opens only when both hold: a name was stored and the account-picked flag is set.
    if (MainActivity.getSelectedAccount(activity) != null
        && MainActivity.isAccountPicked(activity)) {
      activity.showDialog(4);
    }
  }
}
