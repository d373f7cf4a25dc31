// The camera form's aspect-ratio choices (kind 0 16:9, kind 1 4:3): writes the ratio into the form and drops the preview.
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class AspectRatioAction implements ValueProvider {
    public final MutableState formState;
    public final MutableState selectedCamera;
    public final MutableState transformState;
    public final int kind;

    public AspectRatioAction(MutableState formState, MutableState selectedCamera, MutableState transformState, int kind) {
        this.formState = formState;
        this.selectedCamera = selectedCamera;
        this.transformState = transformState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        double ratio = this.kind == 0 ? 16.0 / 9.0 : 4.0 / 3.0;
        ExternalCameraConfig form = (ExternalCameraConfig) this.formState.getValue();
        this.formState.setValue(ExternalCameraConfig.copy(form, null, null, null, ratio, null, null, 110));
        this.selectedCamera.setValue(null);
        this.transformState.setValue(null);
        return Unit.INSTANCE;
    }
}
