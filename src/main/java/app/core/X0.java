// Restart block of WorkbenchComposablesKt.FileLoadError: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

public final class X0 implements ComposeContentAction {
    public final String message;
    public final float scale;
    public final AR onRetry;
    public final int changed;
    public final int kind;

    public X0(String message, float scale, AR onRetry, int changed, int kind) {
        this.message = message;
        this.scale = scale;
        this.onRetry = onRetry;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        WorkbenchComposablesKt.FileLoadError(this.message, this.scale, this.onRetry, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
