// Restart block of DeckComponents.backButton: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class BackButtonRestart implements ComposeContentAction {
    public final float size;
    public final ValueProvider onClick;
    public final Modifier modifier;
    public final float padding;
    public final int changed;

    public BackButtonRestart(float size, ValueProvider onClick, Modifier modifier, float padding, int changed) {
        this.size = size;
        this.onClick = onClick;
        this.modifier = modifier;
        this.padding = padding;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        DeckComponents.backButton(this.size, this.onClick, this.modifier, this.padding, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
