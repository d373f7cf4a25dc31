// The camera form's aspect-ratio choices (kind 0 16:9, kind 1 4:3), which write the ratio into the form, and its ONVIF unlink (kind 2,
// OnvifBindingContent's 解除关联), which drops the form's ONVIF link; each drops the preview. Kind 3 (ScanScreen's 测试画面)
// previews the form's stream with its login.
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
        if (this.kind == 3) {
            ExternalCameraConfig form = (ExternalCameraConfig) this.formState.getValue();
            this.selectedCamera.setValue(form.toMoonraker());
            this.transformState.setValue(form.credentials);
            return Unit.INSTANCE;
        }
        if (this.kind == 2) {
            ExternalCameraConfig form = (ExternalCameraConfig) this.formState.getValue();
            this.formState.setValue(ExternalCameraConfig.copy(form, null, null, null, 0.0, null, null, 62));
            this.selectedCamera.setValue(null);
            this.transformState.setValue(null);
            return Unit.INSTANCE;
        }
        double ratio = this.kind == 0 ? 16.0 / 9.0 : 4.0 / 3.0;
        ExternalCameraConfig form = (ExternalCameraConfig) this.formState.getValue();
        this.formState.setValue(ExternalCameraConfig.copy(form, null, null, null, ratio, null, null, 110));
        this.selectedCamera.setValue(null);
        this.transformState.setValue(null);
        return Unit.INSTANCE;
    }
}
