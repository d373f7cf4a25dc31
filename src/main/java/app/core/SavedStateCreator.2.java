// The rest of class SavedStateCreator: kind 0 (SavedMutableState), which moves back into SavedStateCreator.java
// once SavedMutableState/SnapshotPolicy are joined.
package app.core;

import androidx.compose.runtime.MutableState;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * kind 0 restores SavedMutableState.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    /**
     * Selects which type this creator restores; kind 0, the only case handled, restores a
     * SavedMutableState.
     */
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads the fields in the order they were written: first the value, then an int policy code.
     * Codes 0, 1 and 2 give the never-equal, structural-equality and referential policies, so a
     * parcel holding code 1 comes back as a SavedMutableState with the structural policy. Any
     * other code throws IllegalStateException.
     */
    public static SavedMutableState readState(Parcel parcel, ClassLoader loader) {
        // A null loader falls back to this class's own loader, so readValue always has a loader
        // for the value's class.
        Object value = parcel.readValue((loader == null) ? SavedStateCreator.class.getClassLoader() : loader);
        int policy = parcel.readInt();
        SnapshotPolicy restoredPolicy = null;
        switch (policy) {
            case 0: {
                restoredPolicy = MotionTokens.neverEqualPolicy;
                break;
            }
            case 1: {
                restoredPolicy = SingletonKind.structuralEqualityPolicy;
                break;
            }
            case 2: {
                restoredPolicy = SingletonKind.referentialPolicy;
                break;
            }
            default: {
                throw new IllegalStateException(HashMixerInt.concat("Unsupported MutableState policy ", policy, " was restored"));
            }
        }
        return new SavedMutableState(value, restoredPolicy);
    }

    @Override
    public final Object createFromParcel(Parcel p1) {
        switch (this.kind) {
            case 0: {
                // This overload has no loader, so it passes null and readState uses
                // SavedStateCreator's loader.
                return readState(p1, null);
            }
        }
    }

    @Override
    public final Object createFromParcel(Parcel p1, ClassLoader p2) {
        switch (this.kind) {
            case 0: {
                return readState(p1, p2);
            }
        }
    }

    @Override
    public final Object[] newArray(int p1) {
        switch (this.kind) {
            case 0: {
                // Makes an array of length p1, as Parcelable.Creator requires for typed arrays.
                return new SavedMutableState[p1];
            }
        }
    }
}
