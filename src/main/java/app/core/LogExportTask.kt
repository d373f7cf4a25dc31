/*
 * Exports the log at the entry's path to uri through the client and writes a status message into
 * resultState.
 */
package app.core

import android.net.Uri

public suspend fun logExportTask(
    client: PrinterActions,
    task: PendingDiagnosticLogDownload,
    uri: Uri,
    resultState: LazyValue<String?>
) {
    val logId = task.entry.path
    val source = task.source
    val result = client.exportLog(logId, uri)
    val message: String
    if (result.isSuccess) {
        message = "\u65e5\u5fd7\u5df2\u4fdd\u5b58"
    } else {
        val error: String? = result.exceptionOrNull()?.message
        // A failure whose exception carries no message falls back to the fixed text.
        message = error ?: "\u65e5\u5fd7\u4e0b\u8f7d\u5931\u8d25"
    }
    resultState.value = message
}
