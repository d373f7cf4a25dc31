// Restart block of AgentSettingsPanels.showModeSelector: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

/**
 * Keeps the selected mode, the dismiss and select callbacks and the changed mask of one
 * AgentSettingsPanels.showModeSelector call, then repeats that call through the given composer.
 */
public final class ModeSelectorRestart implements ComposeContentAction {
    public final app.core.ThemeMode selectedMode;
    public final ValueProvider onDismiss;
    public final Callback onSelect;
    public final int i;
    public final int kind;

    public ModeSelectorRestart(app.core.ThemeMode selectedMode, ValueProvider onDismiss, Callback onSelect, int i, int kind) {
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
        // Setting bit 0 of the stored mask forces the rerun to recompose rather than skip, e.g. 4
        // becomes 5.
        AgentSettingsPanels.showModeSelector(this.selectedMode, this.onDismiss, this.onSelect, composer, CommonUtilsKt.updateChangedFlags(this.i | 1));
        return Unit.INSTANCE;
    }
}
