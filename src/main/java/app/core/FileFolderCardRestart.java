// Restart block of WorkbenchComposablesKt.FileFolderCard: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

public final class FileFolderCardRestart implements ComposeContentAction {
    public final String name;
    public final String path;
    public final float scale;
    public final int changed;
    public final int kind;

    public FileFolderCardRestart(String name, String path, float scale, int changed, int kind) {
        this.name = name;
        this.path = path;
        this.scale = scale;
        this.changed = changed;
        this.kind = kind;
    }

    /**
     * Redraws the card from the name, path and scale captured at the first call, using the
     * composer the runtime passes first.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // Bit 0 is set on the captured changed mask before updateChangedFlags, the Compose
        // convention for a forced restart of the call.
        WorkbenchComposablesKt.FileFolderCard(this.name, this.path, this.scale, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
