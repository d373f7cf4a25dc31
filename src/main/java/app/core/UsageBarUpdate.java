// Restart block of SpoolScreensKt.drawUsageBar: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * Each field keeps one argument of the drawUsageBar call that created this block, so a restart can
 * replay that call unchanged.
 */
public final class UsageBarUpdate implements ComposeContentAction {
    public final ToolchangerSnapshot toolchanger;
    public final boolean compact;
    public final boolean expanded;
    public final float gaugeColumnWidth;
    public final Modifier modifier;
    public final int changed;

    public UsageBarUpdate(ToolchangerSnapshot toolchanger, boolean compact, boolean expanded, float gaugeColumnWidth, Modifier modifier, int changed) {
        this.toolchanger = toolchanger;
        this.compact = compact;
        this.expanded = expanded;
        this.gaugeColumnWidth = gaugeColumnWidth;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * The first argument becomes the composer; the second must be an Integer, which is unboxed and
     * then ignored.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        // Bit 0 is ORed into the saved flags before updateChangedFlags, which in Compose's restart
        // scheme forces the replayed call to recompose instead of skipping.
        SpoolScreensKt.drawUsageBar(this.toolchanger, this.compact, this.expanded, this.gaugeColumnWidth, this.modifier, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
