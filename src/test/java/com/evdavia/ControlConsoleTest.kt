package com.evdavia

import androidx.compose.runtime.mutableStateOf
import app.core.AgentChecks2
import app.core.AgentConfig
import app.core.Connection
import app.core.PrinterConnectionManager
import app.core.PrinterController
import app.core.PrinterReadyState
import app.core.PrinterSessionState
import app.core.ActionBinding
import app.core.FlowTarget
import app.core.StateWriter
import app.core.followPrinterConnection
import app.core.initialPrinterSessionState
import com.evdavia.standins.MoonrakerStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The control panel's console send (ActionBinding's kind 1) on the session store of a printer
 * connected to the Moonraker stand-in: the command goes through the connection manager to the
 * printer as a raw G-code script, the printer's state follows it and the console dialog closes;
 * the dialog's dismiss waits while a send is under way.
 */
@RunWith(RobolectricTestRunner::class)
class ControlConsoleTest {
    private lateinit var moonraker: MoonrakerStandIn
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Before
    fun setUp() {
        moonraker = MoonrakerStandIn().start()
    }

    @After
    fun tearDown() {
        scope.cancel()
        moonraker.close()
    }

    @Test
    fun aConsoleCommandReachesThePrinter() = runBlocking {
        val manager = PrinterConnectionManager(listOf(AgentChecks2().apply { pollIntervalMillis = 200L }), scope)
        val store = Connection(initialPrinterSessionState())
        // As the view model does: the store sends through the manager and follows it.
        store.manager = manager
        store.followPrinterConnection(manager, scope)
        // The printer chosen in the app (the session's active printer) is the one connected.
        store.updateState {
            PrinterSessionState.copy(it, listOf(AgentConfig(id = "p1", name = "Bench printer", baseUrl = moonraker.baseUrl)), "p1", it.printerHeroImages, it.profileSelectionGeneration, it.operationGeneration, it.snapshot ?: app.core.PrinterSnapshot(), it.lastStatusObservedAtMillis, it.announcements, it.announcementLoadState, it.announcementError, it.announcementChangeRevision, it.machineDiagnosticChangeRevision, it.realtimeHealth, it.heaterConfiguration ?: app.core.ConnectionSettings(), it.temperatureHistory, it.files, it.filesLoadState, it.filesError, it.jobQueue ?: app.core.JobQueue(), it.jobQueueLoadState, it.jobQueueError, it.jobQueueChangeRevision, it.printHistory, it.printHistoryLoadState, it.printHistoryError, it.printHistoryChangeRevision, it.timelapses, it.timelapsesLoadState, it.timelapsesError, it.webcams?.let { l -> java.util.ArrayList(l) }, it.toolchanger, it.activeSpoolId, it.spoolmanConnected, it.filamentPageVisible, it.controlCardPreferences, it.portraitControlCardPreferences, it.busy, it.emergencyStopButtonMode, it.motionControlMode, it.localMotionRevision, it.emergencyStopInFlight, it.klipperRecoveryInFlight, it.lastCommandError, it.bedMeshPersistencePending, it.connectionRoute, it.coordinatedConnectionState, it.configBackupSummary, it.configRestoreInProgress, it.configBackupInProgress, it.configBackupError, it.remoteGcodePolicyEnabled, it.remoteGcodePolicyBusy, it.remoteGcodePolicyError, it.transportCapabilities, it.messages, it.consoleMacros, it.macroCatalog, it.filePageVisible, it.selectedFileRoot, -1 and 1.inv() and (1 shl 1).inv() and (1 shl 5).inv() and (1 shl 13).inv() and (1 shl 18).inv(), -1)
        }
        manager.applyProfile(AgentConfig(id = "p1", name = "Bench printer", baseUrl = moonraker.baseUrl))
        withTimeout(10_000) { manager.connectionError.first { it is PrinterReadyState } }
        withTimeout(5_000) { store.stateFlow.first { it.snapshot?.connected == true } }
        val actions = PrinterController(store, null)
        val sending = mutableStateOf<Any?>(false)
        val dialog = mutableStateOf<Any?>(null)

        // The console dialog's send, as ControlPanel builds it for the open command.
        fun send(command: String) {
            val target = FlowTarget(command, null)
            dialog.value = target
            ActionBinding(scope, sending, actions, target, dialog, 1).invoke()
        }

        send("M104 S215")
        withTimeout(10_000) { store.stateFlow.first { it.snapshot?.nozzle?.target == 215 } }
        withTimeout(2_000) { while (dialog.value != null || sending.value == true) kotlinx.coroutines.delay(20) }
        assertNull(dialog.value)
        assertEquals(215.0, status("extruder").getDouble("target"), 0.0)

        // Dismissing is refused while a send is under way, and closes the dialog otherwise.
        dialog.value = FlowTarget("G28", null)
        sending.value = true
        StateWriter(sending, dialog, 7).invoke()
        assertEquals(FlowTarget("G28", null), dialog.value)
        sending.value = false
        StateWriter(sending, dialog, 7).invoke()
        assertNull(dialog.value)
        manager.disconnect()
    }

    private fun status(objectName: String): JSONObject =
        JSONObject(java.net.URL(moonraker.baseUrl + "/printer/objects/query?$objectName").readText())
            .getJSONObject("result").getJSONObject("status").getJSONObject(objectName)
}
