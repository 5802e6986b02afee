/*
 * Serves as a dialog button handler whose click does nothing, so the dialog's own default
 * behaviour is all that happens.
 */
package unnamed;

import android.content.DialogInterface;

import com.solmeno.rootquizl.MainActivity;

/**
 * NoOpDialogListener does nothing
 */
public class NoOpDialogListener implements DialogInterface.OnClickListener {
  final MainActivity activity;

  public NoOpDialogListener(MainActivity act) {
    activity = act;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onClick(DialogInterface dialog, int item) {
    // no-op
  }
}
