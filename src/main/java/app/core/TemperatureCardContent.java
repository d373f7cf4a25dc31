// Restart block of TemperatureOverviewKt.renderTemperatureCard: the runtime calls it to recompose that function with the same arguments.
package app.core;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class TemperatureCardContent implements ComposeContentAction {
    public final ControlUiState settings;
    public final PrinterController actions;
    public final PrinterSnapshot snapshot;
    public final ConnectionSettings layout;
    public final ToolchangerSnapshot toolchanger;
    public final TemperatureHistoryState history;
    public final DashboardSize size;
    public final boolean online;
    public final boolean editMode;
    public final float elevation;
    public final Modifier modifier;
    public final SettingsContent onEdit;
    public final ValueProvider onClick;
    public final int changed;
    public final int changed1;

    public TemperatureCardContent(ControlUiState settings, PrinterController actions, PrinterSnapshot snapshot, ConnectionSettings layout, ToolchangerSnapshot toolchanger, TemperatureHistoryState history, DashboardSize size, boolean online, boolean editMode, float elevation, Modifier modifier, SettingsContent onEdit, ValueProvider onClick, int changed, int changed1) {
        this.settings = settings;
        this.actions = actions;
        this.snapshot = snapshot;
        this.layout = layout;
        this.toolchanger = toolchanger;
        this.history = history;
        this.size = size;
        this.online = online;
        this.editMode = editMode;
        this.elevation = elevation;
        this.modifier = modifier;
        this.onEdit = onEdit;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        TemperatureOverviewKt.renderTemperatureCard(this.settings, this.actions, this.snapshot, this.layout, this.toolchanger, this.history, this.size, this.online, this.editMode, this.elevation, this.modifier, this.onEdit, this.onClick, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1), CommonUtilsKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
