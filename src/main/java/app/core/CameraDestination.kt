// The camera destination with the camera panel: the route's selection of the session's webcams (as PanelLambda's kind 3 makes it), the camera control session over the camera store, and ImageUtils.cameraPanel's body (CameraRoutePanel).
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable

/** The stored camera (of the camera store) that [context] and [uid] name, while [context] is still the active selection. */
fun Connection.findCamera(context: CameraOperationContext, uid: String?): ExternalCameraConfig? =
    if (!isActiveFor(context)) null else profilesById[context.profileId]?.firstOrNull { it.uid == uid }

/**
 * A control session for the cameras of [connection]'s store: its controller's checker holds a
 * target valid while the store still has that camera at that revision for the active selection,
 * its client factory makes the ONVIF client of a binding and login, and the session finds a
 * target's stored camera.
 */
fun cameraControlSession(connection: Connection, scope: CoroutineScopeHolder): ControlSession {
    val checker = object : Callback {
        override fun invoke(p1: Any?): Any? {
            val target = p1 as ControlTarget
            return connection.findCamera(target.context, target.uid)?.revision == target.revision
        }
    }
    val factory = object : ComposeContentAction {
        override fun invoke(first: Any?, second: Any?): Any? = ImagingClient(first as OnvifConfig, second as Credentials)
    }
    val cameras = object : Callback {
        override fun invoke(p1: Any?): Any? {
            val target = p1 as ControlTarget
            return connection.findCamera(target.context, target.uid)?.takeIf { it.revision == target.revision }
        }
    }
    return ControlSession(CameraController(scope, checker, factory), cameras)
}

/**
 * The camera destination: [camera]'s webcam (else the saved pick, the default webcam, the first
 * listed) among the printer session's webcams, shown by the camera panel with the controls of
 * the app's ONVIF cameras.
 */
@Composable
fun CameraScreen(connection: Connection, camera: Camera) {
    val state by connection.stateFlow.collectAsState()
    val webcams = ArrayList(state.webcams.filterIsInstance<PrinterWebcam>())
    val profileId = state.activePrinterId ?: ""
    val generation = state.profileSelectionGeneration
    val selected = rememberSaveable(camera.webcamUid, profileId, generation) { mutableStateOf<String?>(camera.webcamUid) }
    // Selection order is the saved id, then the default webcam's id, then the first listed webcam.
    val selectedId = selected.value ?: state.controlCardPreferences.defaultWebcamUid
    val webcam = if (selectedId != null) webcams.firstOrNull { it.uid == selectedId } else webcams.firstOrNull()
    val scope = rememberCoroutineScope()
    val session = remember(connection) { cameraControlSession(connection, CoroutineScopeHolder(scope.coroutineContext)) }
    val onSelect = remember(selected) { object : Callback { override fun invoke(p1: Any?): Any? { selected.value = p1 as String; return Unit } } }
    // Makes the webcam the printer's default one (the control card preferences), when it is listed.
    val onDispatch = remember(connection) {
        object : Callback {
            override fun invoke(p1: Any?): Any? {
                val uid = p1 as String
                val current = connection.currentState()
                if (current.webcams.none { (it as PrinterWebcam).uid == uid }) return false
                val prefs = current.controlCardPreferences
                if (prefs.defaultWebcamUid != uid) {
                    connection.setPreferences(ControlCardPreferences.copy(prefs, false, null, null, null, null, uid, null, null, null, 991))
                }
                return true
            }
        }
    }
    CameraRoutePanel(
        webcam,
        webcams,
        webcam?.name,
        onSelect,
        onDispatch,
        { Unit },
        session,
        CameraOperationContext(profileId, generation),
        true,
    )
}
