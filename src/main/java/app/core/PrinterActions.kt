// The printer module's actions: the emergency stop that the root screen runs (sent through the printer connection manager and marked in the printer session store while it is sent), and the printer page's actions over the same store, tied to one session (their requests are in PrinterScreenParts.kt).
package app.core

/**
 * The actions of the printer module. The session store is where the shell's printer state comes
 * from (PrinterShellStates.flowOf); the connection manager holds the active transport.
 */
class PrinterActions(
    @JvmField val connection: Connection,
    @JvmField val manager: PrinterConnectionManager?,
) {
    /**
     * The printer page's actions (PrinterComposables.printerScreen rebuilds them for each session):
     * over the same session store, tied to [session], the operation the page was opened under, so
     * that no request is made for a printer the user has since switched away from.
     */
    constructor(client: Connection, session: PrinterOperationContext?) : this(client, client.manager) {
        this.session = session
    }

    /** The operation these actions are tied to; null for the module's own actions (any session). */
    @JvmField var session: PrinterOperationContext? = null

    /** The printer session store, as the printer page names it. */
    val client: Connection get() = connection

    /**
     * Sends the emergency stop to [target]'s printer. The manager sends it only while that profile
     * is still the active one. The session store says a stop is being sent until the answer comes.
     */
    suspend fun emergencyStop(target: PrinterIdentity): SendStatus {
        val command = PrinterCommands.`createCommand$default`("printer.emergency_stop", null, target.activePrinterId, 2) as MethodCommand
        setStopping(true)
        try {
            return PrinterCommands.stopResult(requireNotNull(manager).emergencyStop(target.activePrinterId, command))
        } finally {
            setStopping(false)
        }
    }

    /**
     * Sends Klipper's restart [kind] (RESTART as klipper.restart, FIRMWARE_RESTART as firmware.restart) through the
     * manager's recoverFault, bound to the printer connection now active: nothing is sent once it has changed. The
     * session state holds [kind] as the restart under way until the answer comes.
     */
    suspend fun recoverFault(kind: FaultDetailState): Marker6 {
        val bound = requireNotNull(manager).connectionInfo.value
        val method = if (kind == FaultDetailState.RESTART) "klipper.restart" else "firmware.restart"
        val command = PrinterCommands.`createCommand$default`(method, null, bound?.profileId, 2) as MethodCommand
        if (bound == null) return PrinterCommands.restoreResult(NotSentOutcome(command.requestId, "No active printer connection"))
        setRecovering(kind)
        try {
            return PrinterCommands.restoreResult(manager.recoverFault(bound.profileId, bound.epoch, bound.route, command))
        } finally {
            setRecovering(null)
        }
    }

    /** Sets the session state's klipperRecoveryInFlight (PrinterSessionState.copy's mask1 bit 1024). */
    private fun setRecovering(kind: FaultDetailState?) {
        connection.updateState {
            PrinterSessionState.copy(it, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, null, null, false, null, null, false, null, null, 0L, false, kind, null, false, null, null, null, false, false, null, null, false, null, null, null, null, null, false, null, -1, -1 and 1024.inv())
        }
    }

    /** Sets the session state's emergencyStopInFlight (PrinterSessionState.copy's mask1 bit 512). */
    private fun setStopping(stopping: Boolean) {
        connection.updateState {
            PrinterSessionState.copy(it, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, null, null, false, null, null, false, null, null, 0L, stopping, null, null, false, null, null, null, false, false, null, null, false, null, null, null, null, null, false, null, -1, -1 and 512.inv())
        }
    }
}
