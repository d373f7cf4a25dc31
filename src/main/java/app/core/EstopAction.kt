// The root screen's emergency stop: the action the header runs, the confirmed stop and the task that sends it and reports the result.
package app.core

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The header's emergency stop. By the button's mode: IMMEDIATE sends the stop for the active
 * printer at once, CONFIRM keeps that printer as the pending action (the scaffold asks first),
 * HIDDEN does nothing.
 */
class EstopAction(
    val panelVisibility: EmergencyStopButtonMode,
    val printerState: State<*>,
    val scope: CoroutineScope,
    val printerActions: PrinterActions,
    val hostState: SnackbarHostState,
    val pendingAction: MutableState<Any?>,
) : () -> Any? {
    override fun invoke(): Any? {
        val state = printerState.value as AppShellPrinterUiState
        val identity = PrinterIdentity(state.activePrinterId, state.activePrinterName)
        when (panelVisibility) {
            EmergencyStopButtonMode.IMMEDIATE -> scope.launch(block = EmergencyStopTask(printerActions, identity, hostState, null).asBlock())
            EmergencyStopButtonMode.CONFIRM -> pendingAction.value = identity
            EmergencyStopButtonMode.HIDDEN -> {}
        }
        return Unit
    }
}

/**
 * The pending-action dialog's confirm (CommandDispatcher's kind 9): closes the dialog and sends
 * the stop for the printer it asked about.
 */
class DialogConfirmAction(
    val pending: PendingAction,
    val pendingAction: MutableState<Any?>,
    val scope: CoroutineScope,
    val printerActions: PrinterActions,
    val hostState: SnackbarHostState,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        pendingAction.value = null
        scope.launch(block = EmergencyStopTask(printerActions, pending as PrinterIdentity, hostState, null).asBlock())
        return Unit
    }
}

/** Sends the emergency stop for [target] and shows what became of it in the snackbar host. */
class EmergencyStopTask(
    val printerActions: PrinterActions,
    val target: PrinterIdentity,
    val hostState: SnackbarHostState,
    completion: Resumable?,
) : ScaffoldTask(completion) {
    override fun copy(completion: Resumable): ScaffoldTask = EmergencyStopTask(printerActions, target, hostState, completion)

    override suspend fun run(scope: CoroutineScope) {
        hostState.showSnackbar(messageOf(printerActions.emergencyStop(target)))
    }

    companion object {
        /** The snackbar text for a stop's result: a reason when it was not sent. */
        @JvmStatic
        fun messageOf(status: SendStatus): String = when (status) {
            is NotSent -> status.message
            is StopUnknown -> "急停结果未知，请现场检查打印机"
            else -> "急停指令已发送"
        }
    }
}
