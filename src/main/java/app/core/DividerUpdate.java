// Restart block of SpoolScreensKt.drawSeparator: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

public final class DividerUpdate implements ComposeContentAction {
    public final int changed;
    public final boolean compact;

    public DividerUpdate(int changed, boolean compact) {
        this.changed = changed;
        this.compact = compact;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        SpoolScreensKt.drawSeparator(CommonUtilsKt.updateChangedFlags(this.changed | 1), composer, this.compact);
        return Unit.INSTANCE;
    }
}
