/*
 * A no-argument action with two behaviours, fixed by the constructor that built it and stored in
 * mode. Mode 0 resets a camera edit form: it stores an empty ExternalCameraConfig in textState,
 * clears pendingState and busyState, and switches the panel to CameraPanelMode.EDIT through
 * PrintDeckHelpers.setEditMode. Mode 1 launches a StartSyncCoroutine in the captured scope and
 * returns right away without waiting for it to finish. Both modes return Unit.
 */
package app.core;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class DeferredAction implements ValueProvider {
    /**
     * Set only by the constructors: 1 by the coroutine-scope constructor and 0 by the all-state
     * one. invoke treats any value other than 0 as mode 1.
     */
    public final int mode;
    /**
     * In mode 0, scope, dispatcher and viewModel hold MutableStates. In mode 1 they hold a
     * CoroutineScope, a RelationResource and a PrinterSession, and state holds a MutableLongState
     * instead of a Counter2. The casts in invoke match these per-mode types, so each field must
     * only be read through the branch of its own mode.
     */
    public final Object scope;
    public final Object dispatcher;
    public final Object viewModel;
    public final MutableState state;
    public final MutableState textState;
    public final MutableState pendingState;
    public final MutableState busyState;
    public final MutableState inputState;
    public final MutableState errorMessageState;
    public final MutableState resultState;

    public DeferredAction(CoroutineScope coroutineScope, RelationResource relationResource, PrinterSession printerSession, MutableLongState longState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.mode = 1;
        this.scope = coroutineScope;
        this.dispatcher = relationResource;
        this.viewModel = printerSession;
        this.state = longState;
        this.textState = mutableState;
        this.pendingState = mutableState2;
        this.busyState = mutableState3;
        this.inputState = mutableState4;
        this.errorMessageState = mutableState5;
        this.resultState = mutableState6;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ExternalCameraConfig config = new ExternalCameraConfig("");
                MutableState mutableState = this.textState;
                mutableState.setValue(config);
                // The same FALSE instance clears both flags before the mode switch, so the edit
                // panel opens with neither flag set.
                Boolean bool = Boolean.FALSE;
                this.pendingState.setValue(bool);
                this.busyState.setValue(bool);
                PrintDeckHelpers.setEditMode((Counter2) this.state, this.inputState, this.errorMessageState, this.resultState, (MutableState) this.scope, (MutableState) this.dispatcher, (MutableState) this.viewModel, CameraPanelMode.EDIT);
                return Unit.INSTANCE;
            default:
                RelationResource relationResource = (RelationResource) this.dispatcher;
                MutableState input = this.inputState;
                MutableState errorMessage = this.errorMessageState;
                MutableState result = this.resultState;
                PrinterSession session = (PrinterSession) this.viewModel;
                MutableLongState longState = (MutableLongState) this.state;
                MutableState text = this.textState;
                MutableState pending = this.pendingState;
                // The coroutine receives every state and the session so that it can update them
                // while it runs. This action itself writes none of them.
                StartSyncCoroutine job = new StartSyncCoroutine(null, session, text, pending, this.busyState, input, errorMessage, result, longState, relationResource);
                Coroutines.launch((CoroutineScope) this.scope, null, null, job, 3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds a mode 0 action. Its last three states are stored in scope, dispatcher and viewModel,
     * which invoke casts back to MutableState.
     */
    public DeferredAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Counter2 counter2, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9) {
        this.mode = 0;
        this.textState = mutableState;
        this.pendingState = mutableState2;
        this.busyState = mutableState3;
        this.state = counter2;
        this.inputState = mutableState4;
        this.errorMessageState = mutableState5;
        this.resultState = mutableState6;
        this.scope = mutableState7;
        this.dispatcher = mutableState8;
        this.viewModel = mutableState9;
    }
}
