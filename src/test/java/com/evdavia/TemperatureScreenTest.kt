package com.evdavia

import android.os.Handler
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.core.AgentChecks2
import app.core.AgentConfig
import app.core.Connection
import app.core.ControlUiStates
import app.core.PrinterConnectionManager
import app.core.PrinterController
import app.core.PrinterReadyState
import app.core.PrinterSessionState
import app.core.ValueProvider
import app.core.followPrinterConnection
import app.core.initialPrinterSessionState
import app.core.renderEntries
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.evdavia.standins.MoonrakerStandIn
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor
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
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The temperature screen over a printer connected to the Moonraker stand-in: the nozzle's entry opens
 * the value editor; 2, 1, 0 on its keypad and 确定 send the target, which reaches the printer and shows
 * on the screen. A target above the heater's maximum leaves 确定 off.
 */
@RunWith(RobolectricTestRunner::class)
class TemperatureScreenTest {
    private lateinit var moonraker: MoonrakerStandIn
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Before
    fun setUp() {
        moonraker = MoonrakerStandIn().start()
        // See MainNavigationTest: AndroidUiDispatcher.Main may be left marked scheduled by an earlier test.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        // The handler, choreographer and dispatchCallback are private AndroidUiDispatcher fields
        // read by name. The callback is posted both ways, and the looper is idled for up to one
        // second, so the dispatcher runs before this test composes.
        fun field(name: String): Any = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(main)
        (field("handler") as Handler).post(field("dispatchCallback") as Runnable)
        (field("choreographer") as Choreographer).postFrameCallback(field("dispatchCallback") as Choreographer.FrameCallback)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @After
    fun tearDown() {
        scope.cancel()
        moonraker.close()
    }

    @Test
    fun aTargetTypedOnTheKeypadReachesThePrinterAndShows() {
        val store = runBlocking {
            // A 200 ms poll interval keeps the waits below short.
            val manager = PrinterConnectionManager(listOf(AgentChecks2().apply { pollIntervalMillis = 200L }), scope)
            val store = Connection(initialPrinterSessionState())
            // As the view model does: the store sends through the manager and follows it.
            store.manager = manager
            // After this call the store takes in the manager's updates in scope, which is how the
            // snapshot reaches the store.
            store.followPrinterConnection(manager, scope)
            // The printer chosen in the app (the session's active printer) is the one connected.
            store.updateState {
                // Every field is kept except the profile list and the active id "p1". A missing
                // snapshot, heater configuration or job queue becomes its default, and webcams are
                // copied into a new ArrayList. The last two arguments are passed as written.
                PrinterSessionState.copy(it, listOf(AgentConfig(id = "p1", name = "Bench printer", baseUrl = moonraker.baseUrl)), "p1", it.printerHeroImages, it.profileSelectionGeneration, it.operationGeneration, it.snapshot ?: app.core.PrinterSnapshot(), it.lastStatusObservedAtMillis, it.announcements, it.announcementLoadState, it.announcementError, it.announcementChangeRevision, it.machineDiagnosticChangeRevision, it.realtimeHealth, it.heaterConfiguration ?: app.core.ConnectionSettings(), it.temperatureHistory, it.files, it.filesLoadState, it.filesError, it.jobQueue ?: app.core.JobQueue(), it.jobQueueLoadState, it.jobQueueError, it.jobQueueChangeRevision, it.printHistory, it.printHistoryLoadState, it.printHistoryError, it.printHistoryChangeRevision, it.timelapses, it.timelapsesLoadState, it.timelapsesError, it.webcams?.let { l -> java.util.ArrayList(l) }, it.toolchanger, it.activeSpoolId, it.spoolmanConnected, it.filamentPageVisible, it.controlCardPreferences, it.portraitControlCardPreferences, it.busy, it.emergencyStopButtonMode, it.motionControlMode, it.localMotionRevision, it.emergencyStopInFlight, it.klipperRecoveryInFlight, it.lastCommandError, it.bedMeshPersistencePending, it.connectionRoute, it.coordinatedConnectionState, it.configBackupSummary, it.configRestoreInProgress, it.configBackupInProgress, it.configBackupError, it.remoteGcodePolicyEnabled, it.remoteGcodePolicyBusy, it.remoteGcodePolicyError, it.transportCapabilities, it.messages, it.consoleMacros, it.macroCatalog, it.filePageVisible, it.selectedFileRoot, -1 and 1.inv() and (1 shl 1).inv() and (1 shl 5).inv() and (1 shl 13).inv() and (1 shl 18).inv(), -1)
            }
            // The same id and base URL as the session's profile, so the connected printer is the
            // one the session treats as active.
            manager.applyProfile(AgentConfig(id = "p1", name = "Bench printer", baseUrl = moonraker.baseUrl))
            // If either wait runs out, runBlocking throws a timeout exception and the test fails.
            // The manager's ready state comes first, then the store's connected snapshot.
            withTimeout(10_000) { manager.connectionError.first { it is PrinterReadyState } }
            withTimeout(5_000) { store.stateFlow.first { it.snapshot?.connected == true } }
            store
        }
        // A bare ComponentActivity, so only renderEntries is composed.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // remember keeps one flow across recompositions, and collectAsState recomposes on each
            // new state.
            val state by remember { ControlUiStates.flowOf(store, scope) }.collectAsState()
            renderEntries(state, PrinterController(store, null), ValueProvider { Unit })
        }
        // Runs the first composition before any nodes are read.
        ShadowLooper.idleMainLooper()
        // getValue throws if the configuration has no extruder at key 0; its object name forms the
        // entry's test tag.
        val extruder = store.currentState().heaterConfiguration.extruders.getValue(0).objectName

        click({ it.config.getOrNull(SemanticsProperties.TestTag) == "temperature-entry-$extruder" }, "nozzle entry")
        // Above the heater's maximum: 确定 stays off.
        for (digit in listOf("9", "9", "9")) click({ tag(it) == "control-value-editor-key-$digit" }, "key $digit")
        // first throws if no 确定 node exists, which fails the test with an exception instead of an
        // assertion message.
        val confirm = nodes().first { texts(it) == listOf("确定") }
        // A node that has the Disabled property is off, so for 999 the property must be present.
        assertNotNull("确定 is on for 999", confirm.config.getOrNull(SemanticsProperties.Disabled))
        // Three backspaces clear 999, so the next digits form 210 on an empty field.
        for (i in 0 until 3) click({ tag(it) == "control-value-editor-key-backspace" }, "backspace")
        for (digit in listOf("2", "1", "0")) click({ tag(it) == "control-value-editor-key-$digit" }, "key $digit")
        click({ texts(it) == listOf("确定") }, "confirm")

        // Polls the printer first, then waits for the screen to show the new target through the
        // store.
        idleUntil { status("extruder").getDouble("target") == 210.0 }
        idleUntil { nodes().any { node -> texts(node).any { it.contains("目标 210°C") } } }
        // A delta of 0 requires exactly 210.0.
        assertEquals(210.0, status("extruder").getDouble("target"), 0.0)
    }

    private fun status(objectName: String): JSONObject =
        JSONObject(java.net.URL(moonraker.baseUrl + "/printer/objects/query?$objectName").readText())
            .getJSONObject("result").getJSONObject("status").getJSONObject(objectName)

    /**
     * The condition is checked before any idling, so one that already holds returns at once.
     * Otherwise there is a 10 s wall-clock deadline; each round idles the main looper for up to
     * 100 ms and sleeps 50 ms so work off the main thread can progress.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }

    /**
     * No waiting happens here: the node must already exist. If none is found, the failure message
     * lists every node as tag:texts:clickable.
     */
    private fun click(predicate: (SemanticsNode) -> Boolean, what: String) {
        val node = nodes().firstOrNull { predicate(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }
        assertNotNull("no $what in " + nodes().map { "${tag(it)}:${texts(it)}:${it.config.getOrNull(SemanticsActions.OnClick) != null}" }, node)
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Idling after the action lets a dialog open or the state settle before the next lookup.
        ShadowLooper.idleMainLooper()
    }

    private fun tag(node: SemanticsNode): String? = node.config.getOrNull(SemanticsProperties.TestTag)

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    /** The semantics nodes of every window (the activity's and the editor dialog's). */
    private fun nodes(): List<SemanticsNode> {
        // WindowManagerGlobal's private mViews holds each window's root view. The list is walked
        // as a copy, so windows added while nodes are gathered do not change the list in use.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        return ArrayList(views).filterIsInstance<View>().flatMap { windowNodes(it) }
    }

    /**
     * Measuring and laying out first makes the semantics reflect the latest state; only the merged
     * tree is read, so a button's child texts belong to its node.
     */
    private fun windowNodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> { view.measureAndLayoutForTest(); flatten(view.semanticsOwner.rootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { windowNodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Preorder: a node comes before its children, and siblings keep their order.
     */
    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }
}
