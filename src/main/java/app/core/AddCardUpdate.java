// Restart block of ControlCardUi.AddCardButton: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

public final class AddCardUpdate implements ComposeContentAction {
    public final float scale;
    public final float size;
    public final int changed;
    public final int defaults;
    public final ClearCallback onClick;
    public final boolean enabled;

    public AddCardUpdate(float scale, float size, int changed, int defaults, ClearCallback onClick, boolean enabled) {
        this.scale = scale;
        this.size = size;
        this.changed = changed;
        this.defaults = defaults;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        ControlCardUi.AddCardButton(this.scale, this.onClick, this.enabled, this.size, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
