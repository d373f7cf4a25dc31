// The rest of class ConnectionFlowAction: case 2 (the camera panel's connection), whose names are not joined yet. It
// moves back into ConnectionFlowAction.java once what it uses is in the build.
package app.core;

import androidx.compose.ui.focus.FocusManager;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * A callable that keeps the states of the camera panel's connection and, when invoked, starts a
 * ConnectionJob over them in the stored coroutine scope.
 */
public abstract class ConnectionFlowAction {
    public ConnectionFlowAction(CoroutineScope scope, RelationResource relationResource, FilterState filterState, ConnectionRequest request, NumberState modeState, MutableState selectionState, MutableState nameState, MutableState manualState, MutableState configState, MutableState statusState, MutableState resultState, MutableState pendingState) {
        // Case 2 marks this instance; invoke handles every id in its default branch, so the value
        // does not change what it does here.
        this.caseId = 2;
        // The scope, relation resource, filter and request are kept as general fields and cast
        // back in invoke; a value of another type would fail there with a ClassCastException.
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

    public final Object invoke() {
        switch (this.caseId) {
            default: {
                // The job takes null first, then the request and the seven states, then mode,
                // relation resource and filter, an order unlike the constructor's.
                ConnectionJob job = new ConnectionJob(null, (ConnectionRequest) this.extra, this.selectionState, this.nameState, this.manualState, this.configState, this.statusState, this.resultState, this.pendingState, (NumberState) this.modeState, (RelationResource) this.secondary, (FilterState) this.tertiary);
                Coroutines.launch((CoroutineScope) this.subject, null, null, job, 3);
                return Unit.INSTANCE;
            }
        }
    }
}
