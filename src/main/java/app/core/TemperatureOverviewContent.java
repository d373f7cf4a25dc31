// Restart block of TemperatureOverviewKt.renderTemperatureOverview: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class TemperatureOverviewContent implements ComposeContentAction {
    public final PrinterSnapshot snapshot;
    public final ConnectionSettings layout;
    public final ToolchangerSnapshot toolchanger;
    public final DashboardSize size;
    public final boolean online;
    public final float width;
    public final float height;
    public final Modifier modifier;
    public final int changed;

    public TemperatureOverviewContent(PrinterSnapshot snapshot, ConnectionSettings layout, ToolchangerSnapshot toolchanger, DashboardSize size, boolean online, float width, float height, Modifier modifier, int changed) {
        this.snapshot = snapshot;
        this.layout = layout;
        this.toolchanger = toolchanger;
        this.size = size;
        this.online = online;
        this.width = width;
        this.height = height;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        TemperatureOverviewKt.renderTemperatureOverview(this.snapshot, this.layout, this.toolchanger, this.size, this.online, this.width, this.height, this.modifier, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
