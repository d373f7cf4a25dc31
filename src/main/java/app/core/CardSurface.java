// material3's TooltipBox and its remembered state under the names the compiled agent panels call (CardSurface.render, CardSurface.defaultColors).
package app.core;

import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CardSurface {
    private CardSurface() {
    }

    /**
     * TooltipBox(positionProvider, tooltip, state, modifier, focusable, enableUserInput, content), the compiled order. The
     * served TooltipBox also takes onDismissRequest (4) and hasAction (7), left at their defaults: the callers' $changed
     * and $default bits of focusable, enableUserInput and content move to those parameters' slots.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void render(PopupPositionProvider positionProvider, Object tooltip, TooltipState state, Modifier modifier,
            boolean focusable, boolean enableUserInput, Object content, Composer composer, int changed, int defaults) {
        int servedChanged = (changed & 0x1FFF) | ((changed >> 13 & 7) << 16) | ((changed >> 16 & 7) << 19)
                | ((changed >> 19 & 7) << 25);
        int servedDefaults = (defaults & 0xF) | ((defaults >> 4 & 1) << 5) | ((defaults >> 5 & 1) << 6) | (1 << 4) | (1 << 7);
        TooltipKt.TooltipBox(positionProvider, (Function3) tooltip, state, modifier, null, focusable, enableUserInput, false,
                (Function2) content, composer, servedChanged, servedDefaults);
    }

    /** rememberTooltipState() with its defaults (not initially visible, not persistent, the global mutator). */
    public static TooltipState defaultColors(Composer composer) {
        return TooltipKt.rememberTooltipState(false, false, null, composer, 0, 7);
    }
}
