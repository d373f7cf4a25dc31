/*
 * Reads per-printer print-notification switches from a private SharedPreferences file, keyed as
 * "enabled:" plus the printer id.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrintNotificationPrefs {
    public final SharedPreferences prefs;

    public PrintNotificationPrefs(Context context) {
        ProfileInstallerUtils.checkNotNullParameter(context, "context");
        this.prefs = context.getSharedPreferences("printdeck_print_notifications", 0);
    }

    public final boolean isNotificationEnabled(String printerId) {
        // A blank id is never looked up and counts as disabled, as does an id whose key was never
        // written.
        if (!StringUtils.isBlank(printerId)) {
            return this.prefs.getBoolean("enabled:".concat(printerId), false);
        }
        return false;
    }
}
