// The camera panel's back action (kind 1 the dialog's back, compact header, kind 2 wide header): from the list it closes the panel, from a step it goes back one step (PrintDeckHelpers.navigateFromState); kind 0 (the dialog's dismiss) ends the running operation and closes the panel.
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionBase;

public final class PanelNavigationAction implements ValueProvider, FunctionBase {
    public final ValueProvider onAction;
    public final MutableState modeState;
    public final MutableState scanState;
    public final Counter2 panelActions;
    public final MutableState selectedState;
    public final MutableState loadingState;
    public final MutableState selectedCamera;
    public final MutableState transformState;
    public final MutableState errorMessage;
    public final int kind;

    public PanelNavigationAction(ValueProvider onAction, MutableState modeState, MutableState scanState, Counter2 panelActions, MutableState selectedState, MutableState loadingState, MutableState selectedCamera, MutableState transformState, MutableState errorMessage, int kind) {
        this.onAction = onAction;
        this.modeState = modeState;
        this.scanState = scanState;
        this.panelActions = panelActions;
        this.selectedState = selectedState;
        this.loadingState = loadingState;
        this.selectedCamera = selectedCamera;
        this.transformState = transformState;
        this.errorMessage = errorMessage;
        this.kind = kind;
    }

    @Override
    public final int getArity() {
        return 0;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            PrintDeckHelpers.resetDiscovery(this.panelActions, this.selectedState, this.loadingState, this.selectedCamera, this.transformState);
            this.errorMessage.setValue(null);
            this.onAction.invoke();
            return Unit.INSTANCE;
        }
        PrintDeckHelpers.navigateFromState(this.onAction, this.modeState, this.scanState, this.panelActions, this.selectedState, this.loadingState, this.selectedCamera, this.transformState, this.errorMessage);
        return Unit.INSTANCE;
    }
}
