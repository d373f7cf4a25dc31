/*
 * A Parcel reader for saved state, chosen by kind. For the shared-state kinds it rebuilds nothing
 * from the parcel beyond checking the super state.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * kind 0 restores SavedMutableState (in SavedStateCreator.2.java until its names are joined). Any other kind
 * restores the single AbstractSavedState.EMPTY_STATE instance.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel p1) {
        String empty = "superState must be null";

        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("SavedStateCreator kind 0 is in SavedStateCreator.2.java");
            default: {
                // The parcel's first value is the super state, which must be absent. A non-null
                // super state throws IllegalStateException rather than being dropped; otherwise
                // the one shared EMPTY_STATE is returned, not a new object.
                if (p1.readParcelable(null) != null) {
                    throw new IllegalStateException(empty.toString());
                }
                return AbstractSavedState.EMPTY_STATE;
            }
        }
    }

    @Override
    public final Object createFromParcel(Parcel p1, ClassLoader p2) {
        String empty = "superState must be null";

        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("SavedStateCreator kind 0 is in SavedStateCreator.2.java");
            default: {
                // Same as the one-argument form, except that the given class loader is used to
                // read the super state.
                if (p1.readParcelable(p2) != null) {
                    throw new IllegalStateException(empty.toString());
                }
                return AbstractSavedState.EMPTY_STATE;
            }
        }
    }

    @Override
    public final Object[] newArray(int p1) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("SavedStateCreator kind 0 is in SavedStateCreator.2.java");
            default: {
                // Returns an array of p1 null slots, as Parcelable.Creator.newArray requires.
                return new AbstractSavedState[p1];
            }
        }
    }
}
