// Restart block of SpoolScreensKt.drawSpoolGauge: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import java.util.ArrayList;
import kotlin.Unit;

public final class SpoolGaugeUpdate implements ComposeContentAction {
    public final ArrayList tools;
    public final ToolRackTool selectedTool;
    public final boolean compact;
    public final boolean tiny;
    public final Modifier modifier;
    public final float height;
    public final ClearTask onSelectTool;
    public final boolean showLabels;
    public final boolean showPercentage;
    public final int changed;

    public SpoolGaugeUpdate(ArrayList tools, ToolRackTool selectedTool, boolean compact, boolean tiny, Modifier modifier, float height, ClearTask onSelectTool, boolean showLabels, boolean showPercentage, int changed) {
        this.tools = tools;
        this.selectedTool = selectedTool;
        this.compact = compact;
        this.tiny = tiny;
        this.modifier = modifier;
        this.height = height;
        this.onSelectTool = onSelectTool;
        this.showLabels = showLabels;
        this.showPercentage = showPercentage;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        SpoolScreensKt.drawSpoolGauge(this.tools, this.selectedTool, this.compact, this.tiny, this.modifier, this.height, this.onSelectTool, this.showLabels, this.showPercentage, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
