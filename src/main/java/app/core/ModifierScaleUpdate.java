// Restart block of ControlCardUi.RemoveCardButton: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class ModifierScaleUpdate implements ComposeContentAction {
    public final Modifier modifier;
    public final float scale;
    public final ClearCallback onRemove;
    public final int changed;
    public final int kind;

    public ModifierScaleUpdate(Modifier modifier, float scale, ClearCallback onRemove, int changed, int kind) {
        this.modifier = modifier;
        this.scale = scale;
        this.onRemove = onRemove;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        ControlCardUi.RemoveCardButton(this.modifier, this.scale, this.onRemove, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
