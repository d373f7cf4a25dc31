// Restart block of WorkbenchComposablesKt.LoadingPlaceholder: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

public final class LoadingPlaceholderRestart implements ComposeContentAction {
    /**
     * The captured arguments are replayed unchanged on every restart.
     */
    public final float scale;
    public final boolean listMode;
    public final int changed;
    public final int kind;

    public LoadingPlaceholderRestart(float scale, boolean listMode, int changed, int kind) {
        this.scale = scale;
        this.listMode = listMode;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // OR-ing 1 sets bit 0 of the saved changed flags, Compose's force bit, before
        // updateChangedFlags adjusts them (6 becomes 7). LoadingPlaceholder then runs again with
        // the same scale and listMode.
        WorkbenchComposablesKt.LoadingPlaceholder(this.scale, this.listMode, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
