// WindowInsetsHolder.current() (androidx.compose.foundation.layout) under the name the Java files call it by.
package app.core;

import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.runtime.Composer;

public final class InsetsHolders {
    private InsetsHolders() {
    }

    /** The window's insets holder for the current view (a composable read). */
    public static WindowInsetsHolder current(Composer composer) {
        return WindowInsetsHolder.Companion.current(composer, 0);
    }
}
