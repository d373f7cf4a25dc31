// The agent page's restore confirmation (the restore dialog's confirm): the latest cloud backup restored on the active printer's bound agent.
package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Restores the active printer's latest cloud backup (the session state's backup) on its bound agent through
 * [actions], while that agent is on the local network ([boundEndpoint]); the page's lists are then reloaded
 * ([loadResult]) and the dialog ([restorePromptVisible]) closes. The session state says a restore runs until the
 * agent answers.
 */
class BackupRestoreAction(
    private val boundEndpoint: AgentEndpoint?,
    private val actions: PrinterActions,
    private val printerState: SettingsPrinterUiState,
    private val scope: CoroutineScope,
    private val loadResult: ValueProvider,
    private val restorePromptVisible: MutableState<Any?>,
) : ValueProvider {
    override fun invoke(): Any {
        val printer = printerState.activePrinter
        val backup = printerState.configBackupSummary
        if (boundEndpoint != null && printer != null && backup != null) {
            scope.launch {
                actions.restoreConfig(printer, backup)
                loadResult.invoke()
                restorePromptVisible.value = false
            }
        }
        return Unit
    }
}
