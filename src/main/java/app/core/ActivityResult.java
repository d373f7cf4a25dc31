/*
 * Carries an activity result code and an optional Intent across a Parcel and prints a readable
 * form.
 */
package app.core;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {
    public static final Parcelable.Creator<ActivityResult> CREATOR = new ActivityResultCreator(0);
    public final int resultCode;
    public final Intent data;

    /**
     * The constructor takes data first and then resultCode, the reverse of the field order.
     */
    public ActivityResult(Intent data, int resultCode) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb;
        int code = this.resultCode;
        // Example: code -1 with no Intent prints ActivityResult{resultCode=RESULT_OK, data=null},
        // and code 5 prints the number 5 in place of the name.
        if (code == -1) {
            sb = new StringBuilder("RESULT_OK");
        } else if (code == 0) {
            sb = new StringBuilder("RESULT_CANCELED");
        } else {
            sb = new StringBuilder();
            sb.append(code);
        }
        sb.append(", data=");
        sb.append(this.data);
        sb.append('}');
        return "ActivityResult{resultCode=" + sb;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkParameter(dest, "dest");
        // The parcel layout is the int code, then a 0 or 1 presence flag, then the Intent only
        // when the flag is 1; a reader must follow this order.
        dest.writeInt(this.resultCode);
        Intent intent = this.data;
        dest.writeInt(intent == null ? 0 : 1);
        if (intent != null) {
            intent.writeToParcel(dest, flags);
        }
    }
}
