// The control module's state (ControlUiState, what ControlCardUi.ControlPanel takes), derived from the printer session store (Connection).
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

object ControlUiStates {
    /**
     * The control state for a session state: the session's printer snapshot, heaters, layouts,
     * macros and connection, with the active profile (its name, else the name the printer
     * reports) and its hero image; the local motion source is the active printer with the session's
     * local motion revision. The snapshot, the toolchanger and the capabilities, which the panel reads
     * without a null check, fall back to an empty printer, and as in the shell's state to no toolchanger
     * and nothing offered, while the session has none (the capabilities are null without a connection).
     */
    @JvmStatic
    fun of(state: PrinterSessionState): ControlUiState {
        val id = state.activePrinterId
        val profile = state.printerProfiles.filterIsInstance<AgentConfig>().firstOrNull { it.id == id }
        val snapshot = state.snapshot ?: PrinterSnapshot()
        val name = profile?.name ?: snapshot.printerName ?: ""
        val shell = PrinterShellStates.of(state)
        val toolchanger = state.toolchanger ?: shell.toolchangerState
        return ControlUiState(
            snapshot, state.messages, toolchanger, state.heaterConfiguration, state.temperatureHistory,
            state.controlCardPreferences, state.motionControlMode, MotionSourceKey(id, state.localMotionRevision),
            state.lastCommandError, state.webcams, id, name, state.connectionRoute, state.coordinatedConnectionState,
            shell.transportCapabilities, state.busy, state.bedMeshPersistencePending, state.remoteGcodePolicyEnabled,
            state.remoteGcodePolicyBusy, state.remoteGcodePolicyError, state.consoleMacros, state.macroCatalog, profile,
            state.printerHeroImages[id] as? PrinterKey, state.portraitControlCardPreferences, state.profileSelectionGeneration,
        )
    }

    /** The control module's state flow: the session store's state as the control panel sees it. */
    @JvmStatic
    fun flowOf(connection: Connection, scope: CoroutineScope): StateFlow<ControlUiState> =
        connection.stateFlow.map { of(it) }.stateIn(scope, SharingStarted.Eagerly, of(connection.stateFlow.value))
}
