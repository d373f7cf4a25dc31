// The deck headers' trailing slot (DeckComponents.deckHeader, headerActions): a composition local holding a TrailingConfig, empty unless a screen provides one.
package app.core;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class TrailingSlot {
    private TrailingSlot() {
    }

    public static final ProvidableCompositionLocal local = CompositionLocalKt.staticCompositionLocalOf(() -> new TrailingConfig(false, null));

    /** Draws the provided trailing content when it is enabled. */
    public static void render(int changed, UiComposer c) {
        TrailingConfig config = (TrailingConfig) c.consume(local);
        if (config.enabled && config.content != null) {
            config.content.invoke(c, changed);
        }
    }
}
