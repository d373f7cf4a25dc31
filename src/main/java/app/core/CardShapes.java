// The position provider of the agent panels' tooltips as the compiled code reads it (CardShapes.current): material3's plain tooltip position provider.
package app.core;

import androidx.compose.ui.window.PopupPositionProvider;

public final class CardShapes {
    private CardShapes() {
    }

    /** TooltipDefaults.rememberPlainTooltipPositionProvider(). */
    public static PopupPositionProvider current(UiComposer composer) {
        return TooltipCallsKt.plainTooltipPositionProvider(composer, 0);
    }
}
