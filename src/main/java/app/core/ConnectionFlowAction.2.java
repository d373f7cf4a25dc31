// The rest of class ConnectionFlowAction: cases 0 and 2 (the camera panel's device choice and connection), whose names
// are not joined yet. Each moves back into ConnectionFlowAction.java once what it uses is in the build.
package app.core;

import androidx.compose.ui.focus.FocusManager;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public abstract class ConnectionFlowAction {
    /**
     * In case 2, subject holds the scope and extra the request.
     */
    public ConnectionFlowAction(CoroutineScope scope, RelationResource relationResource, FilterState filterState, ConnectionRequest request, NumberState modeState, MutableState selectionState, MutableState nameState, MutableState manualState, MutableState configState, MutableState statusState, MutableState resultState, MutableState pendingState) {
        this.caseId = 2;
        this.subject = scope;
        this.secondary = relationResource;
        this.tertiary = filterState;
        this.extra = request;
        this.modeState = modeState;
        this.selectionState = selectionState;
        this.nameState = nameState;
        this.manualState = manualState;
        this.configState = configState;
        this.statusState = statusState;
        this.resultState = resultState;
        this.pendingState = pendingState;
    }

    /**
     * In case 0, secondary, tertiary and extra are further states passed on to setEditMode.
     */
    public ConnectionFlowAction(OnvifDeviceInfo device, MutableState selectionState, MutableState nameState, MutableState manualState, MutableState configState, Counter2 modeState, MutableState statusState, MutableState resultState, MutableState pendingState, MutableState secondary, MutableState tertiary, MutableState extra) {
        this.caseId = 0;
        this.subject = device;
        this.selectionState = selectionState;
        this.nameState = nameState;
        this.manualState = manualState;
        this.configState = configState;
        this.modeState = modeState;
        this.statusState = statusState;
        this.resultState = resultState;
        this.pendingState = pendingState;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.extra = extra;
    }

    public final Object invoke() {
        switch (this.caseId) {
            case 0: {
                OnvifDeviceInfo device = (OnvifDeviceInfo) this.subject;
                this.selectionState.setValue(device);
                this.nameState.setValue(device.name);
                // A manual configuration is kept; only otherwise is the config replaced by one
                // built from the device address.
                if (!PrintDeckHelpers.readBoolean(this.manualState)) {
                    this.configState.setValue(new ExternalCameraConfig(device.address));
                }
                EditMode editMode = EditMode.CONNECT;
                MutableState lastState = (MutableState) this.extra;
                // Selection, name and config are set before switching to CONNECT mode.
                PrintDeckHelpers.setEditMode((Counter2) this.modeState, this.statusState, this.resultState, this.pendingState, (MutableState) this.secondary, (MutableState) this.tertiary, lastState, editMode);
                return Unit.INSTANCE;
            }
            default: {
                ConnectionJob job = new ConnectionJob(null, (ConnectionRequest) this.extra, this.selectionState, this.nameState, this.manualState, this.configState, this.statusState, this.resultState, this.pendingState, (NumberState) this.modeState, (RelationResource) this.secondary, (FilterState) this.tertiary);
                // invoke returns as soon as the job is launched, before it finishes.
                Coroutines.launch((CoroutineScope) this.subject, null, null, job, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
