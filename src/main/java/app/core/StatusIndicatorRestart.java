// Restart block of DeckComponents.statusIndicator: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class StatusIndicatorRestart implements ComposeContentAction {
    public final String text;
    public final boolean active;
    public final float scale;
    public final Modifier modifier;
    public final float height;
    public final StatusTone tone;
    public final int changed;
    public final int defaults;

    public StatusIndicatorRestart(String text, boolean active, float scale, Modifier modifier, float height, StatusTone tone, int changed, int defaults) {
        this.text = text;
        this.active = active;
        this.scale = scale;
        this.modifier = modifier;
        this.height = height;
        this.tone = tone;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        DeckComponents.statusIndicator(this.text, this.active, this.scale, this.modifier, this.height, this.tone, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
