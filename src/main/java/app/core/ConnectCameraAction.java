/*
 * Coroutine action that switches the camera panel to a manual connection. It records a manual
 * device entry from the host text and the configured name, fills in a default name in the stored
 * camera config when not editing, then sets the panel mode to CONNECT.
 */
package app.core;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.MutableState;
import app.core.aE0;
import app.core.h11;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.text.StringsKt;

public final class ConnectCameraAction extends ArityLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final MutableState host;
    public final MutableState cameraConfig;
    public final MutableState deviceInfo;
    public final MutableState editState;
    public final MutableState connectState;

    public ConnectCameraAction(MutableState host, MutableState cameraConfig, MutableState deviceInfo, MutableState editState, MutableState connectState, Continuation continuation) {
        super(1, continuation);
        this.host = host;
        this.cameraConfig = cameraConfig;
        this.deviceInfo = deviceInfo;
        this.editState = editState;
        this.connectState = connectState;
    }

    @Override
    public final Object invoke(Object value) {
        // Each call builds a fresh action bound to the given continuation and runs its body at
        // once; the result is always Unit.
        Continuation continuation = (Continuation) value;
        ConnectCameraAction action = new ConnectCameraAction(this.host, this.cameraConfig, this.deviceInfo, this.editState, this.connectState, continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        aE0.u(result);
        String hostText = h11.g0(StringsKt.trim((String)this.host.getValue()).toString(), StringsKt.trim((String)this.host.getValue()).toString());
        String name = ((ExternalCameraConfig)this.cameraConfig.getValue()).name;
        String displayName = name;
        // When StringsKt.isBlank holds for the configured name, the fixed default name is shown instead.
        if (StringsKt.isBlank(name)) {
            displayName = "网络摄像头";
        }

        // The device entry is tagged "manual" and carries the display name and host text worked
        // out above.
        this.deviceInfo.setValue(new OnvifDeviceInfo("manual", displayName, hostText));
        // While editing, the camera config keeps its current name; only the device entry and mode
        // change.
        if (!PrintDeckHelpers.isEditing(this.editState)) {
            ExternalCameraConfig current = (ExternalCameraConfig)this.cameraConfig.getValue();
            String currentName = ((ExternalCameraConfig)this.cameraConfig.getValue()).name;
            String newName = currentName;
            if (StringsKt.isBlank(currentName)) {
                newName = "网络摄像头";
            }

            // The same blank-name substitution is applied to the stored config, so the config and
            // the device entry show one name.
            this.cameraConfig.setValue(ExternalCameraConfig.copy(current, newName, null, null, 0.0, null, null, 125));
        }

        // The mode switch happens last, after both values are set.
        this.connectState.setValue(CameraPanelMode.CONNECT);
        return Unit.INSTANCE;
    }
}
