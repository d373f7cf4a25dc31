// The printer layer of the root screen: the shell's printer state (AppShellPrinterUiState) under the names MainScaffold reads, derived from the printer session store (Connection).
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The printer module's state, as MainScaffold names it. */
typealias PrinterState = AppShellPrinterUiState

/** The emergency-stop button's mode (shown and stopping at once, shown and asking first, hidden). */
typealias PanelVisibility = EmergencyStopButtonMode

// The members MainScaffold reads, under its names.
val AppShellPrinterUiState.panelVisibility: EmergencyStopButtonMode get() = emergencyStopButtonMode
val AppShellPrinterUiState.connectionKind: ConnectionRoute? get() = connectionRoute
val AppShellPrinterUiState.updatedAt: Long? get() = lastStatusObservedAtMillis
val AppShellPrinterUiState.stopping: Boolean get() = emergencyStopInFlight
val AppShellPrinterUiState.capabilities: TransportCapabilities get() = transportCapabilities
val AppShellPrinterUiState.agents: ToolchangerSnapshot get() = toolchangerState
val AppShellPrinterUiState.status: Boolean get() = connected
val PrinterFeatures.supportsEmergencyStop: Boolean get() = emergencyStop
val PrinterFeatures.supportsToolSwitch: Boolean get() = toolchanger
val ToolchangerSnapshot.enabled: Boolean get() = available
val ToolchangerSnapshot.agents: List<*> get() = tools

object PrinterShellStates {
    /** What a route without a connection offers: no feature. */
    @JvmField
    val NO_FEATURES = PrinterFeatures(
        false, false, false, false, false, false, false, false, false, false, false, false, false,
        false, false, false, false, false, false, false, false, false, false, false, false, false,
    )

    /**
     * The shell's printer state for a session state. The capabilities and the toolchanger, which
     * the shell reads without a null check, fall back to nothing offered and no toolchanger while
     * the session has none; the name is the active profile's, else the one the printer reports.
     */
    @JvmStatic
    fun of(state: PrinterSessionState): AppShellPrinterUiState {
        val id = state.activePrinterId
        val name = state.printerProfiles.filterIsInstance<AgentConfig>().firstOrNull { it.id == id }?.name
            ?: state.snapshot?.printerName ?: ""
        val capabilities = state.transportCapabilities ?: TransportCapabilities(state.connectionRoute, NO_FEATURES, null, 4)
        val toolchanger = state.toolchanger ?: ToolchangerSnapshot(
            0, 0, null, null, null, false, false, false, 0, 0.0, 0.0, 0.0, null, false, false, 0.0, false, null, null,
            null, null, null, false, null, null, null, false, 0, null, 0.0, 0.0, false, null, -1, 3,
        )
        return AppShellPrinterUiState(
            id, name, state.connectionRoute, capabilities, toolchanger, state.webcams, null, state.announcements,
            state.emergencyStopButtonMode, state.emergencyStopInFlight, state.snapshot?.connected ?: false,
            state.lastStatusObservedAtMillis,
        )
    }

    /** The printer module's state flow: the session store's state as the shell sees it. */
    @JvmStatic
    fun flowOf(connection: Connection, scope: CoroutineScope): StateFlow<AppShellPrinterUiState> =
        connection.stateFlow.map { of(it) }.stateIn(scope, SharingStarted.Eagerly, of(connection.stateFlow.value))
}
