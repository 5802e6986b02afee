/*
 * Shows the time elapsed since the activity's last action time as mm:ss in the quizTimer view, and
 * reschedules itself on the activity's handler once a second.
 */
package unnamed;

import android.widget.TextView;

import com.solmeno.rootquizl.MainActivity;
import com.solmeno.rootquizl.R;

/**
 * QuizTimerRunnable updates the timer on the QUIZ screen.
 */
public class QuizTimerRunnable implements Runnable {
  final MainActivity activity; 

  public QuizTimerRunnable(MainActivity activity) {
    this.activity = activity;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void run() {
    long lastActionTime = MainActivity.getLastActionTime(activity);
    long now = System.currentTimeMillis();
    long timeDiff = now - lastActionTime;
    // Example: a difference of 125400 ms gives 125 seconds, which splits into 2 minutes and 5
    // seconds and displays as "02:05".
    int timeTaken = (int) (timeDiff/1000);
    int timeMinutes = timeTaken/60;
    int timeSeconds = timeTaken%60;

    String secS = timeSeconds < 10 ? "0" + timeSeconds : "" + timeSeconds;
    // Only values below 10 get a zero pad, so 100 or more minutes print three or more digits.
    String minS = timeMinutes < 10 ? "0" + timeMinutes : "" + timeMinutes;

    TextView timer = (TextView) activity.findViewById(R.id.quizTimer);
    timer.setText(activity.getString(R.string.quizTimerLabel) + " " + minS + ":" + secS);

    // The runnable reposts itself every 1000 ms, so it keeps running until it is removed from the
    // handler.
    MainActivity.getHandler(activity).postDelayed(this, 1000);
  }
}
