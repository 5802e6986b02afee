package unnamed;

import android.content.DialogInterface;

import com.solmeno.rootquizl.MainActivity;

/**
 * CancelListener handles the emailing of a quiz error to the developer.
 */
public class CancelListener implements DialogInterface.OnClickListener {
  final MainActivity activity;

  public CancelListener(MainActivity act) {
    activity = act;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onClick(DialogInterface dialog, int item) {
    MainActivity.sendResetEmail(activity);
  }
}
