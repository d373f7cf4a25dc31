package com.evdavia

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.core.AgentChecks2
import app.core.AgentConfig
import app.core.AnnouncementLoadState
import app.core.CacheJobRequest
import app.core.ApiMapper
import app.core.Connection
import app.core.FilesUiState
import app.core.GcodeSender
import app.core.ValueProvider
import app.core.JobQueueCommand
import app.core.MoonrakerClient
import app.core.PrinterConnectionManager
import app.core.PrinterReadyState
import app.core.PrinterSessionState
import app.core.QN
import app.core.RN
import app.core.StateHolderWrapper
import app.core.WorkbenchTab
import app.core.fetchPrinterStatus
import app.core.followPrinterConnection
import app.core.initialPrinterSessionState
import com.evdavia.standins.MoonrakerStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The job queue and the print history of the file workbench, through the classes the
 * workbench runs them with: its queue tab's load (QN) and history tab's load (RN) as the screen's
 * effects run them, the queue commands (JobQueueCommand) through the files page's state holder
 * (StateHolderWrapper) over the printer session store and its connection manager, and the files
 * page state (ApiMapper kind 0, FilesUiState) that the tabs show; all against the Moonraker stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class PrinterJobQueueTest {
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

    // Runs one of the app's coroutine bodies as the program does: as a suspend lambda on a scope.
    @Suppress("UNCHECKED_CAST")
    private suspend fun CoroutineScope.runBody(body: Any): Any? = (body as suspend CoroutineScope.() -> Any?).invoke(this)

    private fun files(store: Connection) = ApiMapper(0).invoke(store.currentState()) as FilesUiState

    @Test
    fun theQueueTabShowsQueuedJobsPausesAndClearsThemAndTheHistoryTabShowsFinishedPrints() = runBlocking {
        val manager = PrinterConnectionManager(listOf(AgentChecks2().apply { pollIntervalMillis = 200L }), scope)
        val store = Connection(initialPrinterSessionState())
        store.manager = manager
        store.followPrinterConnection(manager, scope)
        manager.applyProfile(AgentConfig(id = "p1", name = "Bench printer", baseUrl = moonraker.baseUrl))
        withTimeout(10_000) { manager.connectionError.first { it is PrinterReadyState } }
        // The printer the user picked is the store's active printer, whose commands the manager sends.
        store.updateState {
            PrinterSessionState.copy(it, null, "p1", null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, null, null, false, null, null, false, null, null, 0L, false, null, null, false, null, null, null, false, false, null, null, false, null, null, null, null, null, false, null, 2.inv(), -1)
        }
        val holder = StateHolderWrapper(store, null)
        val client = MoonrakerClient(moonraker.baseUrl)

        // Two models go into the queue; opening the queue tab loads it.
        client.queueJob("calibration_cube.gcode")
        client.queueJob("parts/bracket.gcode")
        val queueTab: MutableState<Any?> = mutableStateOf(WorkbenchTab.JobQueue)
        runBody(QN(holder, queueTab, null))
        var page = files(store)
        assertEquals(page.jobQueueError, AnnouncementLoadState.Ready, page.jobQueueLoadState)
        assertEquals(listOf("calibration_cube.gcode", "parts/bracket.gcode"), page.jobQueue.jobs.map { it.filename })

        // The second job's "move to front" (CacheJobRequest kind 4, the jump) reorders the queue.
        CacheJobRequest(holder, page.jobQueue.jobs[1].jobId, 4).run()
        page = files(store)
        assertEquals(listOf("parts/bracket.gcode", "calibration_cube.gcode"), page.jobQueue.jobs.map { it.filename })

        // Pause, then clear: each command reaches the printer and the reloaded queue shows its result.
        suspend fun queueCommand(kind: Int) = suspendCoroutineUninterceptedOrReturn<Any?> { holder.execute(JobQueueCommand(holder, null, kind), it) }
        queueCommand(1)
        page = files(store)
        assertEquals("paused", page.jobQueue.queueState)
        queueCommand(0)
        page = files(store)
        assertTrue(page.jobQueue.jobs.isEmpty())

        // The queue tab's load does nothing while another tab is shown.
        client.queueJob("calibration_cube.gcode")
        runBody(QN(holder, mutableStateOf<Any?>(WorkbenchTab.Models), null))
        assertTrue(files(store).jobQueue.jobs.isEmpty())

        // A print that ends shows on the history tab.
        client.startPrint("parts/bracket.gcode")
        runBody(GcodeSender(ValueProvider { true }, client, "CANCEL_PRINT", null))
        val historyTab: MutableState<Any?> = mutableStateOf(WorkbenchTab.PrintHistory)
        val reload: MutableState<Any?> = mutableStateOf(true)
        val effect = scope.launch { runBody(RN(holder, historyTab, reload, null)) }
        withTimeout(10_000) { store.stateFlow.first { it.printHistory != null || it.printHistoryError != null } }
        page = files(store)
        assertEquals(page.printHistoryError, AnnouncementLoadState.Ready, page.printHistoryLoadState)
        assertEquals("parts/bracket.gcode", page.printHistory.jobs.first().filename)
        // The reload asked for on opening the history tab is done.
        withTimeout(5_000) { while (reload.value != false) delay(20) }
        effect.cancel()
    }

    @Test
    fun aPrintingJobShowsItsFilesThumbnailAndEstimate() = runBlocking {
        val client = MoonrakerClient(moonraker.baseUrl)
        client.startPrint("parts/bracket.gcode")
        val job = client.fetchPrinterStatus().printJob
        assertTrue(job.active)
        assertEquals("parts/bracket.gcode", job.filename)
        // The largest thumbnail of the file's metadata, and the slicer's estimate (not elapsed / progress).
        assertTrue(job.thumbnailPath, job.thumbnailPath.endsWith("/server/files/gcodes/parts/.thumbs/bracket-300x300.png"))
        assertEquals(300, job.thumbnailWidth)
        assertEquals(2700.0, job.estimatedTotalDuration!!, 0.0)
    }
}
