// Restart block of AgentSettingsPanels.iconLabelRow: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * Holds the five arguments of one iconLabelRow call plus its two masks, all fixed at construction,
 * so each rerun repeats that exact call.
 */
public final class IconLabelRowRestart implements ComposeContentAction {
    public final String label;
    public final float scale;
    public final Modifier modifier;
    public final boolean selected;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final int changed;
    public final int defaults;

    public IconLabelRowRestart(String label, float scale, Modifier modifier, boolean selected, androidx.compose.ui.graphics.vector.ImageVector icon, int changed, int defaults) {
        this.label = label;
        this.scale = scale;
        this.modifier = modifier;
        this.selected = selected;
        this.icon = icon;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // Same mask step as the deckIconButton block: a changed of 0 becomes 1, forcing the body
        // to run, while defaults passes through as captured.
        AgentSettingsPanels.iconLabelRow(this.label, this.scale, this.modifier, this.selected, this.icon, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
