// A panel's save: kind 0 the edit-printer panel's (DeckSidePanelContent2), remembered per callback, address and name state;
// kind 1 the camera panel's form (ScanScreen's 保存), saved into the printer's cameras as a panel operation.
package app.core;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class SaveAction implements ValueProvider {
    public final int kind;
    public final ComposeContentAction callback;
    public final String address;
    public final MutableState nameState;
    public final Repository repository;
    public final CameraOperationContext context;
    public final MutableState mode;
    public final CoroutineScope scope;
    public final Counter2 counter;
    public final MutableState job, busy, probe, connect, error;

    public SaveAction(ComposeContentAction callback, String address, MutableState nameState, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.address = address;
        this.nameState = nameState;
        this.repository = null;
        this.context = null;
        this.mode = null;
        this.scope = null;
        this.counter = null;
        this.job = this.busy = this.probe = this.connect = this.error = null;
    }

    /** Kind 1: the camera form, the store and the printer it is for, the panel's step and its operation's states. */
    public SaveAction(MutableState form, Repository repository, CameraOperationContext context, MutableState mode, CoroutineScope scope,
            Counter2 counter, MutableState job, MutableState busy, MutableState probe, MutableState connect, MutableState error) {
        this.kind = 1;
        this.callback = null;
        this.address = null;
        this.nameState = form;
        this.repository = repository;
        this.context = context;
        this.mode = mode;
        this.scope = scope;
        this.counter = counter;
        this.job = job;
        this.busy = busy;
        this.probe = probe;
        this.connect = connect;
        this.error = error;
    }

    /**
     * Kind 0 hands the name as typed and the panel's address to the callback. Kind 1 saves the form (Connection.saveCamera)
     * and, while the panel is still on that printer, goes back to the list.
     */
    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            return this.callback.invoke(this.nameState.getValue(), this.address);
        }
        ExternalCameraConfig form = (ExternalCameraConfig) this.nameState.getValue();
        PrintDeckHelpers.startDiscovery(this.scope, this.counter, this.job, this.busy, this.probe, this.connect, this.error, this.repository,
                this.context, CameraPanelPartsKt.saveStep(this.repository, this.context, form, this.mode));
        return kotlin.Unit.INSTANCE;
    }
}
