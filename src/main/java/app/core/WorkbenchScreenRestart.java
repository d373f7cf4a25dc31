// Restart block of WorkbenchComposablesKt.WorkbenchScreen: the runtime calls it to recompose that function with the same arguments.
package app.core;

import kotlin.Unit;

/**
 * Keeps the three arguments and the caller's change flags so that invoke can call WorkbenchScreen
 * again with exactly those values and a composer taken from its first argument.
 */
public final class WorkbenchScreenRestart implements ComposeContentAction {
    public final FilesUiState uiState;
    public final StateHolderWrapper actions;
    public final AR onBack;
    public final int changed;
    public final int kind;

    public WorkbenchScreenRestart(FilesUiState uiState, StateHolderWrapper actions, AR onBack, int changed, int kind) {
        this.uiState = uiState;
        this.actions = actions;
        this.onBack = onBack;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        UiComposer composer = UiComposer.of(obj);
        WorkbenchComposablesKt.WorkbenchScreen(this.uiState, this.actions, this.onBack, composer, CommonUtilsKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
