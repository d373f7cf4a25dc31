// What the filament (Spoolman) screen shows of the printer session: the active printer, its snapshot, route and connection, toolchanger and active spool.
package app.core

data class FilamentUiState(
    @JvmField val activePrinterId: String?,
    @JvmField val snapshot: PrinterSnapshot?,
    @JvmField val connectionRoute: ConnectionRoute?,
    @JvmField val coordinatedConnectionState: CoordinatedConnectionState?,
    @JvmField val transportCapabilities: TransportCapabilities?,
    @JvmField val toolchanger: ToolchangerSnapshot?,
    @JvmField val activeSpoolId: Int?,
    @JvmField val filamentPageVisible: Boolean,
    @JvmField val busy: Boolean,
)
