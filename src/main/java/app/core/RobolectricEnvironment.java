package app.core;

import android.os.Build;

import java.util.Locale;

/**
 * Indicates whether the current app is running in Robolectric.
 */
public abstract class RobolectricEnvironment {
    /**
     * Non-null only when the device build fingerprint is "robolectric".
     */
    public static final RobolectricMarker ROBOLECTRIC_ENV;

    static {
        String fingerprint = Build.FINGERPRINT;
        // Locale.ROOT keeps the lowercasing independent of the device locale. A null fingerprint
        // leaves the marker null.
        ROBOLECTRIC_ENV = null != fingerprint && fingerprint.toLowerCase(Locale.ROOT).equals("robolectric") ? new RobolectricMarker() : null;
    }
}
