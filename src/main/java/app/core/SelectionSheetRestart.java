// Restart block of AgentSettingsPanels.showSelectionSheet: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

public final class SelectionSheetRestart implements ComposeContentAction {
    public final EmergencyStopButtonMode selectedMode;
    public final ValueProvider onDismiss;
    public final Callback onSelect;
    public final int i;
    public final int kind;

    public SelectionSheetRestart(EmergencyStopButtonMode selectedMode, ValueProvider onDismiss, Callback onSelect, int i, int kind) {
        this.selectedMode = selectedMode;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.i = i;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        AgentSettingsPanels.showSelectionSheet(this.selectedMode, this.onDismiss, this.onSelect, composer, CommonUtilsKt.updateChangedFlags(this.i | 1));
        return Unit.INSTANCE;
    }
}
