// Restart block of DeckComponents.insetsBox: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class BoxContentRestart implements ComposeContentAction {
    public final Modifier modifier;
    public final androidx.compose.ui.Alignment alignment;
    public final boolean applyInsets;
    public final ComposableContent content;
    /**
     * The change bits that the first call to insetsBox was made with, reused on every restart.
     */
    public final int changed;
    public final int defaults;
    public final int kind;

    public BoxContentRestart(Modifier modifier, androidx.compose.ui.Alignment alignment, boolean applyInsets, ComposableContent content, int changed, int defaults, int kind) {
        this.modifier = modifier;
        this.alignment = alignment;
        this.applyInsets = applyInsets;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // Bit 0 is set before updateChangedFlags so insetsBox runs its body rather than skipping;
        // defaults passes through unchanged, so parameters left out the first time keep their
        // defaults.
        DeckComponents.insetsBox(this.modifier, this.alignment, this.applyInsets, this.content, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
