// Restart block of DeckComponents.deckCard: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * Holds the ten arguments of one deckCard call and replays them when the runtime asks for a
 * recompose. Each invoke calls deckCard again with those saved values and the composer it is
 * handed.
 */
public final class DeckCardRestart implements ComposeContentAction {
    public final float scale;
    public final Modifier modifier;
    public final CardLevel level;
    public final ValueProvider onClick;
    public final String label;
    public final ComposableContent content;
    public final int changed;
    public final int defaults;

    public DeckCardRestart(float scale, Modifier modifier, CardLevel level, ValueProvider onClick, String label, ComposableContent content, int changed, int defaults) {
        this.scale = scale;
        this.modifier = modifier;
        this.level = level;
        this.onClick = onClick;
        this.label = label;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // Bit 0 is ORed into the saved flags before updateChangedFlags, so changed = 0x10 goes in
        // as 0x11; defaults passes through unchanged.
        DeckComponents.deckCard(this.scale, this.modifier, this.level, this.onClick, this.label, this.content, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
