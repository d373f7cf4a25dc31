// The temperature overview card's content (TemperatureOverviewKt.renderTemperatureCard's body; TemperatureCardParts.temperatureCardBody).
package app.core;

import androidx.compose.runtime.MutableState;
import java.util.List;

public final class TemperatureCardBody implements BodyContent {
    public final boolean online;
    public final int nozzleCount;
    public final int componentCount;
    public final boolean editMode;
    public final int hiddenCount;
    public final MutableState rangeState;
    public final MutableState dialogState;
    public final ThemeColors colors;
    public final List items;
    public final List visibleItems;
    public final GroupedItems groups;
    public final TemperatureHistoryState history;
    public final SettingsContent onEdit;
    public final Object scope;
    public final PrinterController actions;
    public final List visibleNames;

    public TemperatureCardBody(boolean online, int nozzleCount, int componentCount, boolean editMode, int hiddenCount, MutableState rangeState,
            MutableState dialogState, ThemeColors colors, List items, List visibleItems, GroupedItems groups, TemperatureHistoryState history,
            SettingsContent onEdit, Object scope, PrinterController actions, List visibleNames) {
        this.online = online;
        this.nozzleCount = nozzleCount;
        this.componentCount = componentCount;
        this.editMode = editMode;
        this.hiddenCount = hiddenCount;
        this.rangeState = rangeState;
        this.dialogState = dialogState;
        this.colors = colors;
        this.items = items;
        this.visibleItems = visibleItems;
        this.groups = groups;
        this.history = history;
        this.onEdit = onEdit;
        this.scope = scope;
        this.actions = actions;
        this.visibleNames = visibleNames;
    }

    /** The card's column scope, the composer and the change flags. */
    @Override
    public final Object invoke(Object columnScope, Object composerArg, Object changedArg) {
        UiComposer composer = UiComposer.of(composerArg);
        // The +N badge opens the selection dialog (SETTINGS); a picked range goes to rangeState.
        TemperatureOverviewKt.renderHeaderSummary(this.online, this.nozzleCount, this.componentCount, (Integer) this.rangeState.getValue(), false, false, !this.editMode,
                this.hiddenCount, new ValueSetterAction(this.rangeState, 16), new StateUpdater2(this.dialogState, 20), composer, 0);
        TemperatureCardParts.temperatureCardBody(this.online, this.editMode, this.colors, this.groups, this.onEdit, composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
