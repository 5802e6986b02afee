package unnamed;

import android.util.Log;

/**
 * ErrorLogger writes a caught exception to the log.
 */
public class ErrorLogger {
  public static void log(Throwable error) {
    Log.e("RootQuizL::MainActivity", "caught exception: " + error, error);
  }
}
