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

    // ---- The bound agent's config backups and remote G-code policy, as the session state holds them, through the
    // store's agent client (the agent's local API under its bound session).

    /** The printer store, as the agent page names it (AgentBinder2: hasPrinter, updatePrinter). */
    val repository: Connection get() = connection

    /** The active printer's profile; null while none is chosen. */
    val activePrinter: AgentConfig? get() = connection.getSettings()

    /**
     * Makes a config backup on [config]'s bound agent, which uploads it to the cloud (RequestPairingCoroutine, read by
     * ApiMapper kind 20): the session state says a backup runs until the answer, then holds the new backup, or the error.
     */
    suspend fun backupConfig(config: AgentConfig) {
        setAgentSlots(BACKING_UP or BACKUP_ERROR, null, false, true, null, null, false, null)
        try {
            val summary = requireNotNull(connection.agents).requestPairingCoroutine(config) as ConfigBackupSummary
            setAgentSlots(SUMMARY or BACKING_UP, summary, false, false, null, null, false, null)
        } catch (error: Exception) {
            setAgentSlots(BACKING_UP or BACKUP_ERROR, null, false, false, failure(error, "备份配置失败"), null, false, null)
        }
    }

    /**
     * Restores [backup] on [config]'s bound agent, which fetches it from the cloud (ApiCall mode 1 with its id, read by
     * ApiMapper kind 22): the session state says a restore runs until the answer, then holds the error, if any.
     */
    suspend fun restoreConfig(config: AgentConfig, backup: ConfigBackupSummary) {
        setAgentSlots(RESTORING or BACKUP_ERROR, null, true, false, null, null, false, null)
        try {
            val payload = org.json.JSONObject().put("backupId", backup.id).toString()
            requireNotNull(connection.agents).load(config, DefaultValueSupplier(11), ApiCall(payload), ApiMapper(22))
            setAgentSlots(RESTORING, null, false, false, null, null, false, null)
        } catch (error: Exception) {
            setAgentSlots(RESTORING or BACKUP_ERROR, null, false, false, failure(error, "恢复配置失败"), null, false, null)
        }
    }

    /** The cloud's latest config backup of the active printer's agent (FetchPrinterConfigBackup), or none. */
    fun showConfigBackup(summary: ConfigBackupSummary?) = setAgentSlots(SUMMARY, summary, false, false, null, null, false, null)

    /** Reads [config]'s bound agent's remote G-code setting (ConfigLoadJob) into the session state, or its error. */
    suspend fun loadRemoteGcodePolicy(config: AgentConfig) = runRemoteGcode { ConfigLoadJob(it, config).run() as Boolean }

    /** Sets [config]'s bound agent's remote G-code setting to [enabled] (BooleanRequestCoroutine); the state holds what the agent answers. */
    suspend fun setRemoteGcodePolicy(config: AgentConfig, enabled: Boolean) =
        runRemoteGcode { agents -> kotlinx.coroutines.coroutineScope { BooleanRequestCoroutine(agents, config, enabled)(this) as Boolean } }

    private suspend fun runRemoteGcode(request: suspend (AgentClient) -> Boolean) {
        setAgentSlots(GCODE_BUSY or GCODE_ERROR, null, false, false, null, null, true, null)
        try {
            val enabled = request(requireNotNull(connection.agents))
            setAgentSlots(GCODE or GCODE_BUSY, null, false, false, null, enabled, false, null)
        } catch (error: Exception) {
            setAgentSlots(GCODE_BUSY or GCODE_ERROR, null, false, false, null, null, false, failure(error, "读取 Agent 远程控制设置失败"))
        }
    }

    private fun failure(error: Exception, fallback: String): String {
        if (error is kotlinx.coroutines.CancellationException) throw error
        return error.message ?: fallback
    }

    /**
     * Sets the session state's config backup and remote G-code slots named in [changed] (PrinterSessionState.copy's
     * mask1 bits 15 to 21: the backup, a restore running, a backup running, the backup error, the remote G-code
     * setting, its change running, its error); the others keep their values.
     */
    private fun setAgentSlots(
        changed: Int, summary: ConfigBackupSummary?, restoring: Boolean, backingUp: Boolean, error: String?,
        gcode: Boolean?, gcodeBusy: Boolean, gcodeError: String?,
    ) {
        connection.updateState {
            PrinterSessionState.copy(it, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, null, null, false, null, null, false, null, null, 0L, false, null, null, false, null, null, summary, restoring, backingUp, error, gcode, gcodeBusy, gcodeError, null, null, null, null, false, null, -1, -1 and changed.inv())
        }
    }

    private companion object {
        const val SUMMARY = 1 shl 15
        const val RESTORING = 1 shl 16
        const val BACKING_UP = 1 shl 17
        const val BACKUP_ERROR = 1 shl 18
        const val GCODE = 1 shl 19
        const val GCODE_BUSY = 1 shl 20
        const val GCODE_ERROR = 1 shl 21
    }
}
