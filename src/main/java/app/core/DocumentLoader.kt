/*
 * Loads a stored camera configuration on the IO dispatcher and, if the profile is still current,
 * copies it into the camera panel's form state and switches the panel to EDIT mode. A null load
 * result returns early and leaves every state untouched, so the panel keeps its previous mode and
 * form.
 */
package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The camera panel's edit of a listed camera (ActionTask2 kind 1): the stored camera into the form, then the edit step. */
class DocumentLoader(private val tab: Repository, private val profile: CameraOperationContext, private val client: PrinterWebcam, private val document: MutableState<ExternalCameraConfig?>, private val editing: MutableState<Boolean>, private val hasError: MutableState<Boolean>, private val lastSaveErrorMessage: MutableState<String?>, private val mode: MutableState<CameraPanelMode?>, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val d = withContext(Dispatchers.IO, ClearUidCoroutine(tab, profile, client, null) as suspend CoroutineScope.() -> ExternalCameraConfig?) ?: return
        // Checked after the IO call, so a result for a profile that stopped being current during
        // the load is dropped.
        if (!tab.isCurrent(profile)) return
        document.value = d
        editing.value = true
        hasError.value = false
        // Holds the auth endpoint, or an empty string when the camera has no auth config.
        lastSaveErrorMessage.value = d.authConfig?.endpoint ?: ""
        mode.value = CameraPanelMode.EDIT
    }
}
