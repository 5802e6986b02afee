/*
 * Saves and restores a line page indicator's current page with the view's base state; the page int
 * is written after the base state and read back in that order.
 */
package com.viewpagerindicator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import unnamed.LinePageIndicatorStateCreator;

/**
 * Saved state of a line page indicator: the page it showed.
 */
public class LinePageIndicator$SavedState extends View.BaseSavedState {
  public static final Parcelable.Creator<LinePageIndicator$SavedState> CREATOR = new LinePageIndicatorStateCreator();

  public int currentPage;

  public LinePageIndicator$SavedState(Parcelable superState) {
    super(superState);
  }

  public LinePageIndicator$SavedState(Parcel in, ClassLoader loader) {
    super(in, loader);
    currentPage = in.readInt();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeInt(currentPage);
  }
}
