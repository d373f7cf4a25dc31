// The edit-printer panel's save (DeckSidePanelContent2, kind 0): remembered per callback, address and name state.
package app.core;

import androidx.compose.runtime.MutableState;

public final class SaveAction implements ValueProvider {
    public final int kind;
    public final ComposeContentAction callback;
    public final String address;
    public final MutableState nameState;

    public SaveAction(ComposeContentAction callback, String address, MutableState nameState, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.address = address;
        this.nameState = nameState;
    }

    /** Hands the name as typed and the panel's address to the callback. */
    @Override
    public final Object invoke() {
        return this.callback.invoke(this.nameState.getValue(), this.address);
    }
}
