/*
 * Uploads a file to the transfer's target directory and writes the outcome into Compose state,
 * unless the selected target changed during the upload.
 */
package app.core

import android.net.Uri
import androidx.compose.runtime.MutableState

internal suspend fun PendingFileTransfer.uploadCoroutine(
    uri: Uri,
    selectedTarget: MutableState<TransferTarget?>,
    error: MutableState<String?>,
    refreshTick: MutableState<Int>,
) {
    val result = transport.runTransfer { transport.upload(uri, targetDir) }
    // Ignore the result if the user switched to another target meanwhile.
    if (target != selectedTarget.value) return
    if (result.success) {
        error.value = null
        // Incrementing the tick tells observers to refresh.
        refreshTick.value += 1
    } else {
        error.value = result.message ?: "上传失败"
    }
}
