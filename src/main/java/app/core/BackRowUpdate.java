// Restart block of ControlCardUi.BackButton: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

public final class BackRowUpdate implements ComposeContentAction {
    public final String title;
    public final String subtitle;
    public final float scale;
    public final ClearCallback onBack;
    public final int changed;
    public final int kind;

    public BackRowUpdate(String title, String subtitle, float scale, ClearCallback onBack, int changed, int kind) {
        this.title = title;
        this.subtitle = subtitle;
        this.scale = scale;
        this.onBack = onBack;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        ControlCardUi.BackButton(this.title, this.subtitle, this.scale, this.onBack, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
