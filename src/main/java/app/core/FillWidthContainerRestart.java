// Restart block of ComposeComponents.FillWidthContainer: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class FillWidthContainerRestart implements ComposeContentAction {
    public final Modifier modifier;
    public final ComposableContent2 content;
    public final int changed;
    public final int defaults;

    public FillWidthContainerRestart(Modifier modifier, ComposableContent2 content, int changed, int defaults) {
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Reruns FillWidthContainer with the modifier and content captured at the original call; the
     * second argument must be an Integer, or the cast throws.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // Only changed gets bit 0 (forced restart); defaults goes through untouched, so parameters
        // that took their defaults before take them again.
        ComposeComponents.FillWidthContainer(this.modifier, this.content, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
