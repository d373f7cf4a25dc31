// Parcelable creator for the parcelable classes that name it; kind 11 (the one the files name) restores a FullSpanItem in the order its writeToParcel writes.
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class IndexedCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        FullSpanItem item = new FullSpanItem();
        item.mPosition = source.readInt();
        item.mGapDir = source.readInt();
        item.mHasUnwantedGapAfter = source.readInt() == 1;
        // The span gaps follow as a count, then (when it is positive) the array with its own length.
        int spanCount = source.readInt();
        if (spanCount > 0) {
            item.mGapPerSpan = new int[spanCount];
            source.readIntArray(item.mGapPerSpan);
        }
        return item;
    }

    @Override
    public final Object[] newArray(int size) {
        return new FullSpanItem[size];
    }
}
