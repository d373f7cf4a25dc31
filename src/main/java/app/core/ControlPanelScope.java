// Restart block of ControlCardUi.ControlPanel: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

public final class ControlPanelScope implements ComposeContentAction {
    public final ControlUiState uiState;
    public final PrinterController actions;
    public final ValueProvider onOpenMotion;
    public final ValueProvider onOpenConsole;
    public final Callback onCardAction;
    public final ValueProvider onOpenSettings;
    public final boolean showMesh;
    public final boolean compactToolbar;
    public final int changed;
    public final int kind;

    public ControlPanelScope(ControlUiState uiState, PrinterController actions, ValueProvider onOpenMotion, ValueProvider onOpenConsole, Callback onCardAction, ValueProvider onOpenSettings, boolean showMesh, boolean compactToolbar, int changed, int kind) {
        this.uiState = uiState;
        this.actions = actions;
        this.onOpenMotion = onOpenMotion;
        this.onOpenConsole = onOpenConsole;
        this.onCardAction = onCardAction;
        this.onOpenSettings = onOpenSettings;
        this.showMesh = showMesh;
        this.compactToolbar = compactToolbar;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        ControlCardUi.ControlPanel(this.uiState, this.actions, this.onOpenMotion, this.onOpenConsole, this.onCardAction, this.onOpenSettings, this.showMesh, this.compactToolbar, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
