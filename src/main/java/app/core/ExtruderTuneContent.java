/*
 * Draws the extruder tuning icon button in a composable slot, using the given size, the click
 * handler and the action color from colors. When recomposition allows it, the group is skipped
 * instead.
 */
package app.core;

import androidx.compose.ui.Modifier;

public final class ExtruderTuneContent implements ComposeContentAction {
    public final ThemeColors colors;
    public final float size;
    public final ValueProvider onClick;

    public ExtruderTuneContent(ThemeColors colors, float size, ValueProvider onClick) {
        this.colors = colors;
        this.size = size;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = UiComposer.of(obj);
        // Skips only when the low two bits of obj2 are exactly 2 and the composer allows it; for
        // example, 2 can skip, while 3 always draws.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.canSkip()) {
            composer.skipToGroupEnd();
        } else {
            // The button carries the tag extruder-tune-action and a fixed label string; the
            // remaining numeric arguments go to deckIconButton as they stand.
            DeckComponents.deckIconButton(DeckIcons.actionIcon(), "\u6324\u51fa\u8c03\u53c2", this.size, this.onClick, AgentChecks.withTag(Modifier.Companion, "extruder-tune-action"), false, null, this.colors.actionColor, 0L, 48, composer, 805330992, 352);
        }
        return UnitValue.instance;
    }
}
