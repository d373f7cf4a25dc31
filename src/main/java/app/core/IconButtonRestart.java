// Restart block of DeckComponents.deckIconButton: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * Each field is set once in the constructor and never reassigned, so every rerun of invoke passes
 * deckIconButton the same icon, text, tint colours, size and click handler.
 */
public final class IconButtonRestart implements ComposeContentAction {
    public final ImageVector icon;
    public final String contentDescription;
    public final float scale;
    public final ValueProvider onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final String clickLabel;
    public final long tint;
    public final long disabledTint;
    public final float size;
    /**
     * changed is the caller's per-argument change mask, and defaults marks which parameters fell
     * back to their default values; defaults goes through untouched, so the same parameters
     * default again on each rerun.
     */
    public final int changed;
    public final int defaults;

    public IconButtonRestart(ImageVector icon, String contentDescription, float scale, ValueProvider onClick, Modifier modifier, boolean enabled, String clickLabel, long tint, long disabledTint, float size, int changed, int defaults) {
        this.icon = icon;
        this.contentDescription = contentDescription;
        this.scale = scale;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.clickLabel = clickLabel;
        this.tint = tint;
        this.disabledTint = disabledTint;
        this.size = size;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // The | 1 sets the low bit of the mask before updateChangedFlags adjusts it, e.g. a
        // captured changed of 6 becomes 7, and that bit tells the runtime to run the body rather
        // than skip it.
        DeckComponents.deckIconButton(this.icon, this.contentDescription, this.scale, this.onClick, this.modifier, this.enabled, this.clickLabel, this.tint, this.disabledTint, this.size, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
