// The rest of class ConnectionFlowAction: the cases (1, 2) whose names are not joined yet. Each moves back into
// ConnectionFlowAction.java once what it uses is in the build.
package app.core;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ConnectionFlowAction implements ValueProvider {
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

    @Override
    public final Object invoke() {
        switch (this.caseId) {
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
