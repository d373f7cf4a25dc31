/*
 * Parcelable record of one full-span item's position, gap direction, unwanted-gap flag and
 * per-span gaps, written to the parcel in that order; CREATOR is an IndexedCreator(11).
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class FullSpanItem implements Parcelable {
    public static final Parcelable.Creator<FullSpanItem> CREATOR = new IndexedCreator(11);
    public int mGapDir;
    public int mGapPerSpan[];
    public boolean mHasUnwantedGapAfter;
    public int mPosition;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    final public String toString() {
        return "FullSpanItem{mPosition=" + this.mPosition + ", mGapDir=" + this.mGapDir + ", mHasUnwantedGapAfter=" + this.mHasUnwantedGapAfter + ", mGapPerSpan=" + Arrays.toString(this.mGapPerSpan) + '}';
    }

    @Override
    final public void writeToParcel(Parcel arg0, int arg1) {
        arg0.writeInt(this.mPosition);
        arg0.writeInt(this.mGapDir);
        arg0.writeInt(this.mHasUnwantedGapAfter ? 1 : 0);
        int[] iArr = this.mGapPerSpan;
        // Null and empty gap arrays both write just a 0 count; otherwise the length is written
        // before the array data.
        if (iArr == null || iArr.length <= 0) {
            arg0.writeInt(0);
            return;
        }
        arg0.writeInt(iArr.length);
        arg0.writeIntArray(this.mGapPerSpan);
    }
}
