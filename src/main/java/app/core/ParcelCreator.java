/*
 * Parcelable creator serving two types: kind 0 reads and sizes ParcelableList, any other kind
 * ParcelState, in both createFromParcel forms and in newArray.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.kind) {
            case 0:
                return readList(parcel, classLoader);
            default:
                return new ParcelState(parcel, classLoader);
        }
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        switch (this.kind) {
            case 0:
                // Passing null here makes readList fall back to the class loader of ParcelCreator.
                return readList(source, null);
            default:
                return new ParcelState(source, null);
        }
    }

    public ParcelCreator(int i) {
        this.kind = i;
    }

    public static ParcelableList readList(Parcel parcel, ClassLoader classLoader) {
        ClassLoader classLoader2;
        if (classLoader == null) {
            classLoader2 = ParcelCreator.class.getClassLoader();
        } else {
            classLoader2 = classLoader;
        }
        // The list is stored as a count followed by that many values; a count of 0 returns an
        // empty ParcelableList, and a negative count skips the loop and builds from the empty
        // builder. Example: a count of 3 reads three readValue entries in order.
        int readInt = parcel.readInt();
        if (readInt == 0) {
            return new ParcelableList();
        }
        ItemListBuilder builder = ImmutableLists.EMPTY.builder();
        for (int i = 0; i < readInt; i++) {
            builder.add(parcel.readValue(classLoader2));
        }
        return new ParcelableList(builder.build());
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 0:
                return new ParcelableList[size];
            default:
                return new ParcelState[size];
        }
    }
}
