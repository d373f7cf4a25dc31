/*
 * Two suspend helpers. One shows a joystick direction for as long as a press lasts and clears it
 * afterwards. The other refreshes a directory and, when the check fails, reads the model's error
 * under its lock.
 */
package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.update

suspend fun joystickRelease(press: CancellableDensity, offset: PackedOffset, frame: FrameListener, holder: MutableState<Any?>) {
    holder.value = JoystickPointerHandler.directionFromOffset(frame, offset.packedValue)
    // The holder is reset to null only after awaitCancelled returns.
    press.awaitCancelled()
    holder.value = null
}

suspend fun refreshFileList(repository: Connection, generation: Long, owner: String, model: FileListModel) {
    repository.refreshDirectory(owner)
    val error = if (model.fetchAndCheck(generation, repository)) null else {
        synchronized(model.lock) {
            // Only the outermost entry (depth 0) saves the flow value. The finally block writes it
            // back, so the flow ends on the value it had on entry.
            val shouldIntercept = model.depth == 0
            if (shouldIntercept) {
                model.savedState = model.stateFlow.value
            }
            model.depth++
            try {
                // The error is reported only if the state still matches this generation and
                // repository. Otherwise the result is null and nothing is thrown.
                if (model.currentState().generation == generation && model.activeEntry === repository) {
                    model.currentState().error ?: "File list refresh failed"
                } else null
            } finally {
                model.depth--
                if (shouldIntercept) {
                    val stableState = model.savedState ?: throw IllegalArgumentException("Required value was null.")
                    model.savedState = null
                    model.stateFlow.update { stableState }
                }
            }
        }
    }
    if (error != null) throw IllegalStateException(error)
}
