// The feature modules that MainScaffold collects and hands to the destination screens (AuthStateViewModel's searchModule ... printerModule): each a pair of the module's state flow and its actions, over the printer session store.
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * The modules over one printer session store and its connection manager, built the way the app's
 * VariantHolder builds its modules: the store's state flow mapped to the module's UI state in the
 * view model's scope, and actions over the store. The printer module's state is the shell's view
 * of the session (PrinterShellStates), the files module's the files page's (ApiMapper's kind 0,
 * FilesUiState); the other modules' state is the session state itself, which their screens read
 * their part of.
 */
class ScaffoldModules(store: Connection, manager: PrinterConnectionManager, scope: CoroutineScope) {
    @JvmField val search: Pair<StateFlow<PrinterSessionState>, SearchActions> = Pair(store.stateFlow, SearchActions(store))
    @JvmField val device: Pair<StateFlow<PrinterSessionState>, DeviceActions> = Pair(store.stateFlow, DeviceActions(store))
    @JvmField val control: Pair<StateFlow<PrinterSessionState>, ControlActions> = Pair(store.stateFlow, PrinterController(store, null))
    @JvmField val media: Pair<StateFlow<PrinterSessionState>, MediaActions> = Pair(store.stateFlow, MediaActions(store))
    @JvmField val files: Pair<StateFlow<FilesUiState>, PrinterActions> = Pair(mapState(store.stateFlow, scope, ApiMapper(0)), PrinterActions(store, manager))
    @JvmField val camera: Pair<StateFlow<PrinterSessionState>, CameraActions> = Pair(store.stateFlow, CameraActions(store))
    @JvmField val printer: Pair<StateFlow<PrinterState>, PrinterActions> =
        Pair(PrinterShellStates.flowOf(store, scope), files.second)
}
