// The camera screen's hold on the camera controller: showing a target binds the controller to it (ControlSession.bind); leaving it (or switching target) stops the controller, unless a newer target has taken over meanwhile.
package app.core

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

fun DisposableEffectScope.bindCameraHost(owner: ControlSession?, target: ControlTarget?): DisposableEffectResult {
    if (owner != null && target != null) owner.bind(target)
    return onDispose {
        if (owner != null && target != null) {
            val current = (owner.holder.state.value as CameraControlState).target
            if (current == target) CameraController.stop(owner.controller)
        }
    }
}
