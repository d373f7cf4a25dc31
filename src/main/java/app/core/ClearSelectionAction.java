// Closes the camera panel's preview: clears the previewed camera and the login it plays with.
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ClearSelectionAction implements ValueProvider {
    public final MutableState selectedCamera;
    public final MutableState transformState;
    public final int kind;

    public ClearSelectionAction(MutableState selectedCamera, MutableState transformState, int kind) {
        this.selectedCamera = selectedCamera;
        this.transformState = transformState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.selectedCamera.setValue(null);
        this.transformState.setValue(null);
        return Unit.INSTANCE;
    }
}
