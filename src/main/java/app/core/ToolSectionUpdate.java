// Restart block of SpoolScreensKt.drawToolSection: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * Holds the five arguments of one drawToolSection call plus the caller's changed flags; invoke
 * replays them.
 */
public final class ToolSectionUpdate implements ComposeContentAction {
    public final ToolchangerSnapshot toolchanger;
    public final PrinterSnapshot printer;
    public final boolean isDark;
    public final float iconSize;
    public final Modifier modifier;
    public final int changed;

    public ToolSectionUpdate(ToolchangerSnapshot toolchanger, PrinterSnapshot printer, boolean isDark, float iconSize, Modifier modifier, int changed) {
        this.toolchanger = toolchanger;
        this.printer = printer;
        this.isDark = isDark;
        this.iconSize = iconSize;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The runtime's composer arrives as an Object and is wrapped, or re-synced if already
        // wrapped, by UiComposer.of before the call.
        UiComposer composer = UiComposer.of(obj);
        // The low bit ORed into changed keeps the compiled body from skipping, so the toolchanger
        // and printer are redrawn from the stored snapshots.
        SpoolScreensKt.drawToolSection(this.toolchanger, this.printer, this.isDark, this.iconSize, this.modifier, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
