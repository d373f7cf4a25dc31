// Modifier.windowInsetsPadding(insets) (androidx.compose.foundation.layout.WindowInsetsPaddingKt) under the name the Java files call it by.
package app.core;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.ui.Modifier;

public final class InsetsModifiers {
    private InsetsModifiers() {
    }

    /** Pads the content by the given insets. */
    public static Modifier windowInsetsPadding(Modifier modifier, WindowInsets insets) {
        return WindowInsetsPaddingKt.windowInsetsPadding(modifier, insets);
    }
}
