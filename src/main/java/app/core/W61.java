// Obfuscated holder of the Alignment constants the Java files read as W61.j .. W61.x: each is the androidx.compose.ui.Alignment.Companion value.
// The same name stands for the app's error monitor (W61.af), which the privacy notice's acknowledgement starts.
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import androidx.compose.ui.Alignment;
import io.sentry.android.core.SentryAndroid;

public final class W61 {
    public static final Alignment j = Alignment.Companion.getTopStart();
    public static final Alignment k = Alignment.Companion.getTopCenter();
    public static final Alignment l = Alignment.Companion.getTopEnd();
    public static final Alignment m = Alignment.Companion.getCenterStart();
    public static final Alignment n = Alignment.Companion.getCenter();
    public static final Alignment o = Alignment.Companion.getCenterEnd();
    public static final Alignment p = Alignment.Companion.getBottomStart();
    public static final Alignment q = Alignment.Companion.getBottomCenter();
    public static final Alignment r = Alignment.Companion.getBottomEnd();
    public static final Alignment.Vertical s = Alignment.Companion.getTop();
    public static final Alignment.Vertical t = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical u = Alignment.Companion.getBottom();
    public static final Alignment.Horizontal v = Alignment.Companion.getStart();
    public static final Alignment.Horizontal w = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal x = Alignment.Companion.getEnd();

    /** The error monitor (StateTask's case 14 starts it once the privacy notice is acknowledged). */
    public static final W61 af = new W61();

    private W61() {
    }

    /**
     * Starts the crash and ANR reporting that the privacy notice describes, where the build configures its service
     * (the manifest's io.sentry.dsn); a build that names none sends nothing.
     */
    public void g(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String dsn = info.metaData != null ? info.metaData.getString("io.sentry.dsn") : null;
            if (dsn != null && !dsn.isEmpty()) {
                SentryAndroid.init(context);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // This app's own package is always installed.
        }
    }
}
