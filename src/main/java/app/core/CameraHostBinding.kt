// The camera screen's hold on the camera controller: while the screen shows a target, leaving it (or switching target) stops the controller, unless a newer target has taken over meanwhile.
package app.core

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

fun DisposableEffectScope.bindCameraHost(owner: ControlSession?, target: ControlTarget?): DisposableEffectResult =
    onDispose {
        if (owner != null && target != null) {
            val current = (owner.holder.state.value as CameraControlState).target
            if (current == target) CameraController.stop(owner.controller)
        }
    }
