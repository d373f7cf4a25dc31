package app.core;

import androidx.compose.ui.focus.FocusManager;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Three click actions in one class. caseId picks the branch, and subject, secondary, tertiary and
 * extra hold different types per constructor, which invoke casts back. Case 0 is the camera panel's
 * choice of a found ONVIF device, case 1 the config editor's opening of a file; case 2 waits in
 * ConnectionFlowAction.2.java.
 */
public final class ConnectionFlowAction implements ValueProvider {
    public final int caseId;
    public final Object subject;
    public final Object secondary;
    public final Object tertiary;
    public final MutableState selectionState;
    public final Object extra;
    public final MutableState nameState;
    public final MutableState manualState;
    public final MutableState configState;
    public final MutableState modeState;
    public final MutableState statusState;
    public final MutableState resultState;
    public final MutableState pendingState;

    /**
     * In case 1, subject is the address, secondary the defaults, tertiary the scope and extra the
     * repository.
     */
    public ConnectionFlowAction(String address, CoroutineScope scope, FocusManager defaults, MutableState selectionState, MutableState nameState, MutableState manualState, MutableState configState, MutableState statusState, MutableState resultState, MutableState pendingState, Counter2 modeState, Repository repository) {
        this.caseId = 1;
        this.subject = address;
        this.secondary = defaults;
        this.tertiary = scope;
        this.selectionState = selectionState;
        this.extra = repository;
        this.nameState = nameState;
        this.manualState = manualState;
        this.configState = configState;
        this.modeState = modeState;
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

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0: {
                OnvifDeviceInfo device = (OnvifDeviceInfo) this.subject;
                this.selectionState.setValue(device);
                // The search step's address field shows the device's service address.
                this.nameState.setValue(device.endpoint);
                // A manual configuration (a camera being linked) is kept; only otherwise is the
                // config replaced by a new camera named after the device.
                if (!PrintDeckHelpers.isEditing(this.manualState)) {
                    this.configState.setValue(new ExternalCameraConfig(device.name));
                }
                CameraPanelMode editMode = CameraPanelMode.CONNECT;
                MutableState lastState = (MutableState) this.extra;
                // Selection, name and config are set before switching to CONNECT mode.
                PrintDeckHelpers.setEditMode((Counter2) this.modeState, this.statusState, this.resultState, this.pendingState, (MutableState) this.secondary, (MutableState) this.tertiary, lastState, editMode);
                return Unit.INSTANCE;
            }
            case 1:
                SizeModifiers.launch((String) this.subject, (CoroutineScope) this.tertiary, (FocusManager) this.secondary, this.selectionState, this.nameState, this.manualState, this.configState, this.statusState, this.resultState, this.pendingState, (Counter2) this.modeState, (Repository) this.extra);
                return Unit.INSTANCE;
            default:
                // Case 2 is in ConnectionFlowAction.2.java until the names it uses are joined.
                throw new UnsupportedOperationException("ConnectionFlowAction case " + this.caseId);
        }
    }
}
