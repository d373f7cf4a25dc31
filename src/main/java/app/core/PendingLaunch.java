/*
 * Makes a pending launch request, an IntentSender with an optional fill-in Intent, a request code
 * and flags, Parcelable. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them: sender, intent, requestCode, then flags. Any change to one side must
 * be mirrored on the other.
 */
package app.core;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingLaunch implements Parcelable {
    public static final Parcelable.Creator<PendingLaunch> CREATOR = new ParcelCreator(4);
    public final Intent intent;
    public final IntentSender sender;
    public final int flags;
    public final int requestCode;

    public PendingLaunch(Parcel parcel) {
        Parcelable readParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
        // The sender is required and fails the null check if absent, while the Intent that follows
        // may be null.
        ProfileInstallerUtils.checkNotNull(readParcelable);
        IntentSender intentSender = (IntentSender) readParcelable;
        Intent intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
        // The first int is the request code and the second the flags, matching the write order.
        int readInt = parcel.readInt();
        int readInt2 = parcel.readInt();
        this.sender = intentSender;
        this.intent = intent;
        this.requestCode = readInt;
        this.flags = readInt2;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        ProfileInstallerUtils.checkNotNullParameter(dest, "dest");
        // flags here is the parcel-writing parameter, which shadows the field; the field is
        // written separately below.
        dest.writeParcelable(this.sender, flags);
        dest.writeParcelable(this.intent, flags);
        dest.writeInt(this.requestCode);
        dest.writeInt(this.flags);
    }
}
