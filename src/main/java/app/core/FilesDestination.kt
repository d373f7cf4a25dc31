// The file workbench as DestinationHost shows it for FilesScreen: WorkbenchComposablesKt.WorkbenchScreen over the files module's state, as the StateHolderKey entry (ComposeSlot kind 3) calls it.
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

/**
 * The workbench over the files module: its state is the files page's (FilesUiState), its actions
 * the files page's state holder over the module's session store (the screen binds it to the
 * printer it shows); back leaves the page. It draws through the entry content, ComposeSlot kind 3.
 */
@Composable
fun FilesDestination(content: MainScaffoldContent) {
    val stored = content.filesState.value as FilesUiState
    // The session store has no transport capabilities before the connection manager's are mirrored into it: the page reads
    // the manager's live ones then (as the printer pages do), or none at all.
    val live by content.viewModel.printerManager.capabilitiesState.collectAsState()
    val capabilities = stored.transportCapabilities ?: live ?: TransportCapabilities(stored.connectionRoute, PrinterShellStates.NO_FEATURES, null, 4)
    val uiState = remember(stored, capabilities) {
        if (stored.transportCapabilities === capabilities) stored else with(stored) {
            FilesUiState(activePrinterId, snapshot, connectionRoute, capabilities, busy, files, filesLoadState, filesError, timelapses,
                timelapsesLoadState, timelapsesError, jobQueue, jobQueueLoadState, jobQueueError, jobQueueChangeRevision, printHistory,
                printHistoryLoadState, printHistoryError, printHistoryChangeRevision, operationGeneration)
        }
    }
    val actions = remember(content.filesActions) { StateHolderWrapper(content.filesActions.connection, null) }
    // The entry reads the page's state from a holder (the FilesScreen entry, ComposeSlot kind 3), and its
    // back action pops the scaffold's back stack (NavigateBackAction 2).
    val holder = remember { mutableStateOf<Any?>(uiState) }
    holder.value = uiState
    val entry = remember(actions, content.backStack, holder) { ComposeSlot(actions, content.backStack, holder, 3) }
    entry.invoke(FilesScreen.INSTANCE, currentComposer, 0)
}
