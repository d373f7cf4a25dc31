// Restart block of SpoolScreensKt.drawStatRow: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

public final class StatRowUpdate implements ComposeContentAction {
    public final String value;
    public final String label;
    public final long accent;
    public final boolean indented;
    public final float topPadding;
    /**
     * The change flags from the original drawStatRow call, kept so the restart can derive its own.
     */
    public final int changed;

    public StatRowUpdate(String value, String label, long accent, boolean indented, float topPadding, int changed) {
        this.value = value;
        this.label = label;
        this.accent = accent;
        this.indented = indented;
        this.topPadding = topPadding;
        this.changed = changed;
    }

    /**
     * Re-runs drawStatRow with the five captured arguments and the composer passed as obj. The
     * second argument is only unboxed; its value is not read.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // changed | 1 sets the lowest bit of the captured flags before updateChangedFlags rewrites
        // them for the restarted call. For example, 6 becomes 7.
        SpoolScreensKt.drawStatRow(this.value, this.label, this.accent, this.indented, this.topPadding, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
