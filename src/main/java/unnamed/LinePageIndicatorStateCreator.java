/*
 * Rebuilds LinePageIndicator saved state from a Parcel, passing null as the second constructor
 * argument, and makes arrays of that state for the Parcelable machinery.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.viewpagerindicator.LinePageIndicator$SavedState;

public final class LinePageIndicatorStateCreator implements Parcelable.Creator<LinePageIndicator$SavedState> {

  @Override
  public LinePageIndicator$SavedState createFromParcel(Parcel in) {
    return new LinePageIndicator$SavedState(in, null);
  }

  @Override
  public LinePageIndicator$SavedState[] newArray(int size) {
    return new LinePageIndicator$SavedState[size];
  }

}
