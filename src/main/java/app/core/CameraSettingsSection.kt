// The printer settings section's cameras (the camera dialog's list and edit steps in their plainest form, over the camera store): the active printer's cameras, adding, editing and removing the app's own ones, and opening one in the camera destination.
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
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
 * The printer section's cameras: in the list step each camera shows its name and source with an
 * open action (the camera destination on the back stack) and, for the app's own cameras, edit and
 * remove; manual add opens the edit step on a new camera. The edit step holds the form (name,
 * stream URL, 16:9 or 4:3), shows the validation message, and saves into the camera store.
 */
@Composable
fun PrinterCamerasCard(content: MainScaffoldContent) {
    val connection = content.viewModel.connection
    val sessionState by connection.stateFlow.collectAsState()
    val state = cameraDialogState(sessionState)
    val context = CameraOperationContext(state.printerKey ?: "", state.configVersion)
    val mode = remember(state.printerKey, state.configVersion) { mutableStateOf<Any?>(CameraPanelMode.LIST) }
    val form = remember(state.printerKey, state.configVersion) { mutableStateOf<Any?>(ExternalCameraConfig("")) }
    val preview = remember { mutableStateOf<Any?>(null) }
    val login = remember { mutableStateOf<Any?>(null) }
    val error = remember(state.printerKey, state.configVersion) { mutableStateOf<String?>(null) }
    Column(Modifier.fillMaxWidth().testTag("camera-management-body"), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(state.printerName)
        state.cameraNotice?.let { Text(it) }
        if (mode.value == CameraPanelMode.LIST) {
            Text("\u753b\u9762\u6309\u5f53\u524d\u6253\u5370\u673a\u4fdd\u5b58\u3002\u7b2c\u4e09\u65b9\u6444\u50cf\u5934\u7531\u6b64\u8bbe\u5907\u76f4\u63a5\u8fde\u63a5\u3002")
            if (state.cameras.isEmpty()) Text("\u5c1a\u672a\u6dfb\u52a0\u6444\u50cf\u5934")
            for (camera in state.cameras.filterIsInstance<PrinterWebcam>()) {
                Column(Modifier.fillMaxWidth().testTag("camera-item-" + camera.uid)) {
                    Text(camera.name)
                    Text(if (camera.origin == PrinterType.APP) "PrintDeck \u6dfb\u52a0" else "Moonraker \u00b7 \u53ea\u8bfb")
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        TextButton(onClick = { content.backStack.add(Camera(camera.uid)) }, Modifier.testTag("camera-open-" + camera.uid)) { Text("\u6253\u5f00") }
                        if (camera.origin == PrinterType.APP) {
                            TextButton(onClick = {
                                connection.findCamera(context, camera.uid)?.let {
                                    form.value = it
                                    error.value = null
                                    mode.value = CameraPanelMode.EDIT
                                }
                            }, Modifier.testTag("camera-edit-" + camera.uid)) { Text("\u7f16\u8f91") }
                            TextButton(onClick = {
                                try {
                                    CameraRemover(Repository(connection), context, camera, null).invoke(content.scope, null)
                                } catch (e: Exception) {
                                    error.value = e.message
                                }
                            }, Modifier.testTag("camera-remove-" + camera.uid)) { Text("\u5220\u9664") }
                        }
                    }
                }
            }
            Button(onClick = {
                form.value = ExternalCameraConfig("")
                error.value = null
                mode.value = CameraPanelMode.EDIT
            }, Modifier.testTag("camera-add"), enabled = state.cameraNotice == null) { Text("\u624b\u52a8\u6dfb\u52a0") }
        } else {
            val config = form.value as ExternalCameraConfig
            val onName = remember(form) { FormUpdateHandler(form, preview, login, 0) }
            val onUrl = remember(form) { FormUpdateHandler(form, preview, login, 1) }
            OutlinedTextField(config.name, { onName.invoke(it) }, Modifier.fillMaxWidth().testTag("camera-form-name"), label = { Text("\u540d\u79f0") })
            OutlinedTextField(config.url, { onUrl.invoke(it) }, Modifier.fillMaxWidth().testTag("camera-form-url"), label = { Text("\u89c6\u9891\u5730\u5740") })
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = { AspectRatioAction(form, preview, login, 0).invoke() }) { Text((if (config.aspectRatio == 16.0 / 9.0) "\u2022 " else "") + "16:9") }
                TextButton(onClick = { AspectRatioAction(form, preview, login, 1).invoke() }) { Text((if (config.aspectRatio == 4.0 / 3.0) "\u2022 " else "") + "4:3") }
            }
            // A fresh form (name and URL empty) shows no validation message.
            val invalid = if (config.name.isEmpty() && config.url.isEmpty()) "" else try {
                CommonUtilsKt.validateCameraConfig(config)
                null
            } catch (e: Exception) {
                e.message ?: ""
            }
            if (!invalid.isNullOrEmpty()) Text(invalid)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = { mode.value = CameraPanelMode.LIST }) { Text("\u8fd4\u56de") }
                Button(onClick = {
                    try {
                        connection.saveCamera(context, config)
                        mode.value = CameraPanelMode.LIST
                    } catch (e: Exception) {
                        error.value = e.message
                    }
                }, Modifier.testTag("camera-save"), enabled = invalid == null) { Text("\u4fdd\u5b58") }
            }
        }
        error.value?.let { Text(it, Modifier.testTag("camera-management-error")) }
    }
}
