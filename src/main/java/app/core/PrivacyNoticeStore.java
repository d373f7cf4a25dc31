/*
 * Opens one SharedPreferences file in private mode 0 from the given context and keeps it in
 * preferences for later reads and writes.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrivacyNoticeStore {
    public final SharedPreferences preferences;

    public PrivacyNoticeStore(final Context context) {
        q00.t(context, "context");
        this.preferences = context.getSharedPreferences("printdeck_privacy_notice", 0);
    }
}
