package app.core;

import androidx.compose.ui.focus.FocusManager;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Three click actions in one class. caseId picks the branch, and subject, secondary, tertiary and
 * extra hold different types per constructor, which invoke casts back.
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

    @Override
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
            case 1:
                DiscoveryActions.launchDiscovery((String) this.subject, (CoroutineScope) this.tertiary, (FocusManager) this.secondary, this.selectionState, this.nameState, this.manualState, this.configState, this.statusState, this.resultState, this.pendingState, (Counter2) this.modeState, (Repository) this.extra);
                return Unit.INSTANCE;
            default: {
                ConnectionJob job = new ConnectionJob(null, (ConnectionRequest) this.extra, this.selectionState, this.nameState, this.manualState, this.configState, this.statusState, this.resultState, this.pendingState, (NumberState) this.modeState, (RelationResource) this.secondary, (FilterState) this.tertiary);
                // invoke returns as soon as the job is launched, before it finishes.
                Coroutines.launch((CoroutineScope) this.subject, null, null, job, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
