// Scroll state and scroll modifiers under the name DeckComponents calls: rememberScrollState, horizontalScroll and verticalScroll of androidx.compose.foundation.ScrollKt.
package app.core;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class Scrolling {
    private Scrolling() {
    }

    /** rememberScrollState() starting at 0. */
    public static ScrollState rememberScrollState(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /** modifier.horizontalScroll(state, enabled, reverseScrolling = reverse), default fling. */
    public static Modifier horizontalScroll(Modifier modifier, ScrollState state, boolean enabled, boolean reverse) {
        return ScrollKt.horizontalScroll(modifier, state, enabled, null, reverse);
    }

    /** modifier.verticalScroll(state, enabled, ...) with Kotlin's default mask (bit 1 enabled, 2 fling, 3 reverse). */
    public static Modifier verticalScroll(Modifier modifier, ScrollState state, boolean enabled, int defaults) {
        return ScrollKt.verticalScroll(modifier, state, (defaults & 2) != 0 || enabled, null, false);
    }
}
