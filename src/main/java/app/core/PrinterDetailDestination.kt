// The printer page's entry for DetailScreen(printerId): binds PrinterComposables.printerScreen to the printer session store that MainScaffold's modules share.
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember

/**
 * Shows the printer page for [printerId]: the page's printer state is read from the session store
 * (the page runs under that printer's current operation; while another printer is active its
 * requests are refused as a printer switch), its actions are the printer module's, back pops the
 * page, and the page is compact unless the window is expanded. The host's AI tab shows the
 * AI diagnosis panel; it offers no camera entry yet (that plugs in through [PrinterScreenHost]).
 */
@Composable
fun PrinterDetailDestination(content: MainScaffoldContent, printerId: String) {
    val connection = content.viewModel.connection
    val state by connection.stateFlow.collectAsState()
    val live by content.viewModel.printerManager.capabilitiesState.collectAsState()
    val name = state.printerProfiles.filterIsInstance<AgentConfig>().firstOrNull { it.id == printerId }?.name
        ?: state.snapshot?.printerName ?: printerId
    val printer = PrinterBindingState(
        printerId,
        PrinterOperationContext(printerId, state.operationGeneration),
        name,
        state.lastStatusObservedAtMillis ?: 0L,
        PrinterServer(PrinterServerFeatures(routeFeatures(state.transportCapabilities, live)?.diagnosticLogs == true)),
    )
    val host = remember { PrinterScreenHost(aiPanel = { AiDiagnosisPanel(content.viewModel.aiDiagnosis, !content.isLocal) }) }
    printerScreen(printer, content.filesActions, {
        if (content.backStack.size > 1) content.backStack.removeAt(content.backStack.size - 1)
    }, host, !content.expanded)
}
