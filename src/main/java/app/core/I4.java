// Obfuscated scroll statics the Java files call as I4.*: rememberScrollState and the vertical/horizontal scroll modifiers of androidx.compose.foundation.ScrollKt.
package app.core;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class I4 {
    private I4() {
    }

    /** rememberScrollState() (initial 0, the default-argument form). */
    public static ScrollState az(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    /**
     * modifier.verticalScroll(state, enabled) with R8's default mask (bit 2 enabled, 4 flingBehavior,
     * 8 reverseScrolling): a set bit leaves that argument at its default.
     */
    public static Modifier I(Modifier modifier, ScrollState state, boolean enabled, int mask) {
        return ScrollKt.verticalScroll(modifier, state, (mask & 2) != 0 || enabled, null, false);
    }

    /** modifier.horizontalScroll(state, enabled, reverseScrolling) with the default fling behaviour. */
    public static Modifier A(Modifier modifier, ScrollState state, boolean enabled, boolean reverseScrolling) {
        return ScrollKt.horizontalScroll(modifier, state, enabled, null, reverseScrolling);
    }
}
