package analytics;

import java.util.ArrayList;
import java.util.List;

import android.util.Log;

/**
 * Stand-in for the analytics service that the quiz reports its choices to. It sends nothing
 * anywhere: dispatch() writes the pending events to the log (tag "Analytics") and clears them.
 */
public class EventTracker {
  private final List<String> pending = new ArrayList<String>();

  public void sendEvent(String category, String action, String label, int value) {
    pending.add(category + "/" + action + "/" + label + "/" + value);
  }

  public void dispatch() {
    for (String event : pending) {
      Log.i("Analytics", event);
    }
    pending.clear();
  }

  public void close() {
    dispatch();
  }
}
