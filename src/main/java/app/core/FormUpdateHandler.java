// The camera form's field setters (kind 0 name, 1 stream URL, 2 login, 3 the ONVIF step's login): each writes its field into the form and drops the preview, which no longer shows the form.
package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

/**
 * One handler per form field; kind is fixed at construction and picks the field.
 */
public final class FormUpdateHandler implements Callback {
    public final MutableState formState;
    public final MutableState selectedCamera;
    public final MutableState transformState;
    public final int kind;

    public FormUpdateHandler(MutableState formState, MutableState selectedCamera, MutableState transformState, int kind) {
        this.formState = formState;
        this.selectedCamera = selectedCamera;
        this.transformState = transformState;
        this.kind = kind;
    }

    /**
     * Replaces one field of the current form with value and writes the copy back; value must be a
     * String for kinds 0 and 1, Credentials for 2 and 3.
     */
    @Override
    public final Object invoke(Object value) {
        ExternalCameraConfig form = (ExternalCameraConfig) this.formState.getValue();
        ExternalCameraConfig updated;
        // The masks 124, 122 and 118 differ only in which of bits 1, 2 and 3 is clear, matching
        // the one field each case passes.
        switch (this.kind) {
            case 0:
                updated = ExternalCameraConfig.copy(form, (String) value, null, null, 0.0, null, null, 124);
                break;
            case 1:
                updated = ExternalCameraConfig.copy(form, null, (String) value, null, 0.0, null, null, 122);
                break;
            case 2:
            case 3:
                updated = ExternalCameraConfig.copy(form, null, null, (Credentials) value, 0.0, null, null, 118);
                break;
            // Any kind outside 0 to 3 fails here, before the form or either state is touched.
            default:
                throw new IllegalStateException("FormUpdateHandler kind " + this.kind);
        }
        this.formState.setValue(updated);
        this.selectedCamera.setValue(null);
        this.transformState.setValue(null);
        return Unit.INSTANCE;
    }
}
