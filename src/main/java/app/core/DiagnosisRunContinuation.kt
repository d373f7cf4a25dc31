/*
 * Builds the coroutine block that applies one diagnosis action, marking busy while it runs. On
 * success it either clears the notice or logs success and rechecks the printer.
 */
package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal fun runDiagnosisAction(
    busy: MutableState<Boolean>,
    action: DiagnosisAction,
    connection: PrinterConnection,
    registry: DiagnosisRegistry,
    notice: NoticeController,
    errorMessage: MutableState<String?>,
    logs: MutableState<*>,
    checkConnection: PrinterConnection,
    manager: AiDiagnosisManager,
    printerState: MutableState<*>,
    challengeState: MutableState<*>,
    modelState: MutableState<*>,
    recordState: MutableState<*>,
    declaredState: MutableState<*>,
    actionState: MutableState<*>,
    pendingState: MutableState<*>,
    checkContext: CheckContext,
): suspend CoroutineScope.() -> Unit = {
    busy.value = true
    try {
        // Only the action itself is wrapped: an exception from the recheck below is not caught and
        // leaves through finally.
        val result = suspendRunCatching { applyDiagnosisAction(action, connection, registry) }
        if (result.isSuccess) {
            errorMessage.value = null
            // None, Skip and declarations that skip the recheck need no recheck, so only the
            // notice is cleared.
            if (
                action == DiagnosisAction.None ||
                action == DiagnosisAction.Skip ||
                (action is DiagnosisAction.Declare && action.declaration.skipsRecheck)
            ) {
                notice.clearNotice()
            } else {
                addLog(logs, LogSource.SECURITY, "操作已完成", StatusKind.SUCCESS)
                checkPrinterDiagnosis(
                    checkConnection,
                    manager,
                    false,
                    printerState,
                    challengeState,
                    modelState,
                    recordState,
                    declaredState,
                    logs,
                    actionState,
                    pendingState,
                    checkContext,
                )
            }
        }
        // On failure the message, or a fallback when it is null, goes to the log as an error.
        result.exceptionOrNull()?.let { error ->
            errorMessage.value = null
            addLog(logs, LogSource.SECURITY, error.message ?: "操作失败", StatusKind.ERROR)
        }
    } finally {
        // Reset in finally so busy clears on failure or cancellation too.
        busy.value = false
    }
}
