/*
 * Rebuilds CirclePageIndicator saved state from a Parcel, passing null as the second constructor
 * argument, and makes arrays of that state for the Parcelable machinery.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.viewpagerindicator.CirclePageIndicator$SavedState;

public final class CirclePageIndicatorStateCreator implements Parcelable.Creator<CirclePageIndicator$SavedState> {

  public CirclePageIndicator$SavedState createFromParcel(Parcel in) {
    return new CirclePageIndicator$SavedState(in, null);
  }

  public CirclePageIndicator$SavedState[] newArray(int size) {
    return new CirclePageIndicator$SavedState[size];
  }
}
