// The theme setting: always dark, always light, or follow the system; key is how it is stored under "theme_mode".
package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum ThemeMode {
    DARK("dark"),
    LIGHT("light"),
    SYSTEM("system");

    /** The constants in declaration order, for the theme picker. */
    public static final List<ThemeMode> k = Collections.unmodifiableList(Arrays.asList(values()));

    public final String key;

    ThemeMode(String key) {
        this.key = key;
    }

    /** The mode stored under key, or DARK when nothing (or an unknown value) is stored. */
    public static ThemeMode fromKey(String key) {
        for (ThemeMode mode : values()) {
            if (mode.key.equals(key)) {
                return mode;
            }
        }
        return DARK;
    }

    /** Whether the dark scheme applies, given whether the system is in dark mode. */
    public final boolean isDark(boolean systemDark) {
        return this == SYSTEM ? systemDark : this == DARK;
    }
}
