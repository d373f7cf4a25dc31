// Restart block of ControlCardUi.InitLayoutButton, ControlCardUi.LockLayoutButton: the runtime calls it to recompose the function that made it, with the same arguments.
package app.core;

import kotlin.Unit;

public final class LayoutButtonUpdate implements ComposeContentAction {
    public final float scale;
    public final float size;
    public final int changed;
    public final int kind;
    public final ValueProvider onClick;
    public final boolean enabled;

    public LayoutButtonUpdate(float scale, float size, int changed, int kind, ValueProvider onClick, boolean enabled) {
        this.scale = scale;
        this.size = size;
        this.changed = changed;
        this.kind = kind;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        switch (this.kind) {
            case 0:
                ControlCardUi.InitLayoutButton(this.scale, this.enabled, this.onClick, this.size, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                ControlCardUi.LockLayoutButton(this.scale, this.enabled, this.onClick, this.size, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
