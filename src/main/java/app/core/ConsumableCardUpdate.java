// Restart block of SpoolScreensKt.drawConsumableCard: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * Replays a drawConsumableCard call: the twelve arguments and the changed mask are captured at
 * construction and passed back in the same order each time the runtime restarts the scope.
 */
public final class ConsumableCardUpdate implements ComposeContentAction {
    public final ToolchangerSnapshot toolchanger;
    public final PrinterSnapshot printer;
    public final ConnectionRoute route;
    public final CoordinatedConnectionState connectionState;
    public final boolean isDark;
    public final ToolRackTool selectedTool;
    public final boolean compact;
    public final float spacing;
    public final boolean expanded;
    public final float width;
    public final float height;
    public final Modifier modifier;
    /**
     * The only flag word carried, because drawConsumableCard is called here without a defaults
     * mask.
     */
    public final int changed;

    public ConsumableCardUpdate(ToolchangerSnapshot toolchanger, PrinterSnapshot printer, ConnectionRoute route, CoordinatedConnectionState connectionState, boolean isDark, ToolRackTool selectedTool, boolean compact, float spacing, boolean expanded, float width, float height, Modifier modifier, int changed) {
        this.toolchanger = toolchanger;
        this.printer = printer;
        this.route = route;
        this.connectionState = connectionState;
        this.isDark = isDark;
        this.selectedTool = selectedTool;
        this.compact = compact;
        this.spacing = spacing;
        this.expanded = expanded;
        this.width = width;
        this.height = height;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The runtime's composer arrives as the first argument; the second is unboxed and dropped.
        UiComposer composer = UiComposer.of(obj);
        // The stored mask with its lowest bit forced on (8 becomes 9) tells Compose to run the
        // body instead of skipping it, and it goes through CommonUtilsKt.updateChangedFlags before
        // the call.
        SpoolScreensKt.drawConsumableCard(this.toolchanger, this.printer, this.route, this.connectionState, this.isDark, this.selectedTool, this.compact, this.spacing, this.expanded, this.width, this.height, this.modifier, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
