// The printer settings section's cameras: the 摄像头 card whose row opens the camera management panel (ConfigDialog) for the active printer, what the panel shows of the session (cameraDialogState), and the save of a camera into the camera store.
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import java.util.UUID

/**
 * Saves [config] among the cameras stored for [context]'s printer profile (replacing the one with
 * its uid, else appended) under a new revision, and publishes the printer's webcams again; nothing
 * is saved when [context] is no longer the active selection, or over a store that can't be read.
 */
fun Connection.saveCamera(context: CameraOperationContext, config: ExternalCameraConfig) {
    CommonUtilsKt.validateCameraConfig(config)
    synchronized(lock) {
        if (!isActiveFor(context)) return
        if (result !is Map<*, *>) throw IllegalStateException("\u6444\u50cf\u5934\u914d\u7f6e\u65e0\u6cd5\u89e3\u5bc6\uff0c\u672a\u8986\u76d6\u5df2\u4fdd\u5b58\u7684\u6570\u636e")
        val saved = ExternalCameraConfig.copy(config, config.name.trim(), config.url.trim(), null, 0.0, UUID.randomUUID().toString(), null, 8 or 16 or 64)
        val current = profilesById[context.profileId].orEmpty()
        val updated = if (current.any { it.uid == saved.uid }) current.map { if (it.uid == saved.uid) saved else it } else current + saved
        val profiles = profilesById + (context.profileId to updated)
        storage!!.saveCameraProfiles(profiles)
        profilesById = profiles
        publish(currentState().webcams)
    }
}

/** The camera dialog's state for the active printer of [state]. */
fun cameraDialogState(state: PrinterSessionState): CameraDialogState {
    val printer = state.printerProfiles.filterIsInstance<AgentConfig>().firstOrNull { it.id == state.activePrinterId }
    return CameraDialogState(state.activePrinterId, state.profileSelectionGeneration, printer?.name ?: "",
        state.webcams.filterIsInstance<PrinterWebcam>(), state.cameraStorageError)
}

/**
 * The printer section's cameras card (摄像头, as SettingsWorkbench's printer section lays it out): its row 管理摄像头
 * (SettingsWorkbenchContent kind 2) with the number of the active printer's cameras; a tap opens the camera management
 * panel (PrintDeckHelpers.ConfigDialog) for the active printer, which closes from its list step.
 */
@Composable
fun PrinterCamerasCard(content: MainScaffoldContent) {
    val connection = content.viewModel.connection
    val state by connection.stateFlow.collectAsState()
    val panelOpen = remember { mutableStateOf<Any?>(false) }
    val body = SettingsWorkbenchContent(settingsPrinterUiState(state), panelOpen, 2)
    val composer = UiComposer.of(currentComposer)
    SettingsSectionsKt.SettingsCard("\u6444\u50cf\u5934", placeholderIcon("Outlined.Videocam"), Controls.testTag(Modifier, "settings-camera-group"),
        false, false, null, CommonUtilsKt.rememberRetainedHandle(461777321, body, composer), composer, 12582918, 88)
    if (panelOpen.value == true) {
        val repository = remember(connection) { Repository(connection) }
        val close = remember(panelOpen) { ValueProvider { panelOpen.value = false; Unit } }
        ConfigDialog(cameraDialogState(state), repository, close, UiComposer.of(currentComposer), 0)
    }
}
