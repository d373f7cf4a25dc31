// Restart block of SpoolScreensKt.drawSpoolWeightRow: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * Captures one drawSpoolWeightRow call (its tool, compact flag, arc and percentage sizes,
 * percentage switch, modifier and changed flags) and on each invoke repeats that call with the
 * composer it is handed.
 */
public final class SpoolWeightUpdate implements ComposeContentAction {
    public final ToolRackTool tool;
    public final boolean compact;
    public final float arcSize;
    public final float percentSize;
    public final boolean showPercentage;
    public final Modifier modifier;
    /**
     * The caller's changed flags as first passed; every rerun reuses them.
     */
    public final int changed;

    public SpoolWeightUpdate(ToolRackTool tool, boolean compact, float arcSize, float percentSize, boolean showPercentage, Modifier modifier, int changed) {
        this.tool = tool;
        this.compact = compact;
        this.arcSize = arcSize;
        this.percentSize = percentSize;
        this.showPercentage = showPercentage;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // The low bit is set on the stored flags before updateChangedFlags, and the modifier is
        // passed on as stored.
        SpoolScreensKt.drawSpoolWeightRow(this.tool, this.compact, this.arcSize, this.percentSize, this.showPercentage, this.modifier, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
