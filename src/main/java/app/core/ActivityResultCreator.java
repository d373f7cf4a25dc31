// Parcelable creator for the parcelable classes that name it; kind 0 restores an ActivityResult in the order its writeToParcel writes.
package app.core;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResultCreator implements Parcelable.Creator {
    public final int kind;

    public ActivityResultCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        // The result code, then a 0/1 presence flag, then the Intent only when present.
        int resultCode = source.readInt();
        Intent data = source.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(source);
        return new ActivityResult(data, resultCode);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ActivityResult[size];
    }
}
