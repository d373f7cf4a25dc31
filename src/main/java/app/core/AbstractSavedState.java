/*
 * Parcelable base that carries a parent saved state, with the shared EMPTY_STATE object standing
 * for none; writeToParcel writes only that parent.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbstractSavedState implements Parcelable {

  public final Parcelable superState;
  public static final EmptySavedState EMPTY_STATE = new EmptySavedState();

  public static final Creator<AbstractSavedState> CREATOR = new SavedStateCreator(1);

  public AbstractSavedState() {
    this.superState = null;
  }

  public AbstractSavedState(Parcelable parcelable) {
    if (parcelable == null) {
      throw new IllegalArgumentException("superState must not be null");
    }
    // Passing EMPTY_STATE stores null, so writeToParcel then writes a null parcelable in its
    // place.
    this.superState = (parcelable == EMPTY_STATE ? null : parcelable);
  }

  public AbstractSavedState(Parcel parcel, ClassLoader classLoader) {
    Parcelable readParcelable = parcel.readParcelable(classLoader);
    // A null read back becomes EMPTY_STATE, so this constructor never leaves superState null.
    this.superState = readParcelable == null ? EMPTY_STATE : readParcelable;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeParcelable(this.superState, i);
  }
}
