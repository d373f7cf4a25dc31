package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DocumentLoader(private val tab: Repository, private val profile: CameraOperationContext, private val client: PrinterWebcam, private val document: MutableState<LoadedDocument?>, private val isLoading: MutableState<Boolean>, private val hasError: MutableState<Boolean>, private val lastSaveErrorMessage: MutableState<String?>, private val mode: MutableState<EditorMode?>) {
    suspend operator fun invoke() {
        // A null load result leaves every state untouched.
        val d = withContext(Dispatchers.IO, ClearUidCoroutine(tab, profile, client, null)) ?: return
        // A result for a tab that no longer matches the profile is discarded, so a stale load
        // cannot overwrite newer state.
        if (!tab.matches(profile)) return
        document.value = d
        isLoading.value = true
        hasError.value = false
        // A missing authConfig is stored as an empty string, not null.
        lastSaveErrorMessage.value = d.authConfig?.value ?: ""
        mode.value = EditorMode.EDIT
    }
}
