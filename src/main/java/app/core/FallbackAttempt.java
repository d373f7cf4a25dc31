// Restart block of SpoolScreensKt.drawInventorySection: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import java.util.ArrayList;
import kotlin.Unit;

public final class FallbackAttempt implements ComposeContentAction {
    public final ToolchangerSnapshot toolchanger;
    public final ArrayList tools;
    public final ToolRackTool selectedTool;
    public final PrinterSnapshot printer;
    public final boolean compact;
    public final boolean expanded;
    public final float availableWidth;
    public final float gaugeColumnWidth;
    public final Modifier modifier;
    public final int changed;

    public FallbackAttempt(ToolchangerSnapshot toolchanger, ArrayList tools, ToolRackTool selectedTool, PrinterSnapshot printer, boolean compact, boolean expanded, float availableWidth, float gaugeColumnWidth, Modifier modifier, int changed) {
        this.toolchanger = toolchanger;
        this.tools = tools;
        this.selectedTool = selectedTool;
        this.printer = printer;
        this.compact = compact;
        this.expanded = expanded;
        this.availableWidth = availableWidth;
        this.gaugeColumnWidth = gaugeColumnWidth;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        SpoolScreensKt.drawInventorySection(this.toolchanger, this.tools, this.selectedTool, this.printer, this.compact, this.expanded, this.availableWidth, this.gaugeColumnWidth, this.modifier, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
