/*
 * Saves and restores a circle page indicator's current page along with the view's base state.
 * writeToParcel appends the page after the base state, and the Parcel constructor reads the same
 * order back.
 */
package com.viewpagerindicator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import unnamed.CirclePageIndicatorStateCreator;

/**
 * Saved state of a circle page indicator: the page it showed.
 */
public class CirclePageIndicator$SavedState extends View.BaseSavedState {
  public static final Parcelable.Creator<CirclePageIndicator$SavedState> CREATOR = new CirclePageIndicatorStateCreator();

  public int currentPage;

  public CirclePageIndicator$SavedState(Parcelable superState) {
    super(superState);
  }

  public CirclePageIndicator$SavedState(Parcel in, ClassLoader loader) {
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
