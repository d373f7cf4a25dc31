// The screen orientation setting; key is how it is stored under "orientation_mode".
package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum ScreenOrientation {
    /** Follow the system's auto-rotate or orientation lock. */
    SYSTEM("system"),
    /** Rotate with the device to all four directions, ignoring the rotation lock. */
    SENSOR("sensor"),
    PORTRAIT("portrait"),
    LANDSCAPE("landscape");

    public static final List<ScreenOrientation> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));

    public final String key;

    ScreenOrientation(String key) {
        this.key = key;
    }

    /** The orientation stored under key, or SYSTEM when nothing (or an unknown value) is stored. */
    public static ScreenOrientation fromKey(String key) {
        for (ScreenOrientation orientation : values()) {
            if (orientation.key.equals(key)) {
                return orientation;
            }
        }
        return SYSTEM;
    }
}
