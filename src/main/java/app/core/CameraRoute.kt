// The camera destination (Camera: the webcam a printer's camera entry opens) as the main scaffold's host shows it: the session's webcam that the destination names, played by the camera player (PlayerScreenKt.StreamPlayer); and Camera's serializer for the saved back stack.
package app.core

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Plays the webcam that [camera] names among the printer session's webcams ([connection]'s state:
 * the printer's own and the app's cameras of the active printer), or the first of them when it
 * names none that is listed, as the camera route's selection does (saved id, else the first listed
 * webcam). With no webcam at all, nothing is shown. The camera panel (PanelLambda kind 3 ->
 * ImageUtils.cameraPanel -> CameraPanel) takes this place once its names are joined.
 */
@Composable
fun CameraRoute(connection: Connection, camera: Camera) {
    val state by connection.stateFlow.collectAsState()
    val webcams = state.webcams.filterIsInstance<PrinterWebcam>()
    val webcam = webcams.firstOrNull { it.uid == camera.webcamUid } ?: webcams.firstOrNull() ?: return
    PlayerScreenKt.StreamPlayer(webcam, Modifier.fillMaxSize(), 0f, null, false, null, true, null, UiComposer.of(currentComposer), 0, 0)
}

/** A camera destination, saved as its webcam's uid ("" for none). */
object CameraSerializer : KSerializer<Camera> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("app.core.Camera", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Camera) = encoder.encodeString(value.webcamUid ?: "")

    override fun deserialize(decoder: Decoder): Camera = Camera(decoder.decodeString().ifEmpty { null })
}
