// The Control tab's job: ControlPanel -> AddCardSection -> DispatchLambda4 kind 3 -> Connection.applyCardUpdate adds a nozzle card;
// PrinterCard's nozzle card -> HeaterAction -> ControlCardUi.openEditor -> the value editor (a dialog window) -> Connection -> the
// Moonraker stand-in, whose extruder target the card then shows.
package com.evdavia

import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.getOrNull
import android.os.Handler
import android.os.SystemClock
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.core.AR
import app.core.AgentConfig
import app.core.AttestedAliasManager
import app.core.AuthStateViewModel
import app.core.Callback
import app.core.CloudConfig
import app.core.CloudSessionManager
import app.core.LoginChannel
import app.core.LoginRequest
import app.core.ModelSource
import app.core.NavDestination
import app.core.PrinterSessionState
import app.core.ValueProvider
import app.core.fetchLegalDocuments
import app.core.loginCoroutine
import com.evdavia.standins.CloudStandIn
import com.evdavia.standins.MoonrakerStandIn
import com.evdavia.standins.StandInTls
import java.io.File
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The Control tab from MainActivity: signed in against the cloud stand-in, with the chosen printer
 * connected to the Moonraker stand-in, the control panel's nozzle card opens the value editor; the
 * target typed on its keypad and confirmed reaches the printer, and the new target shows on the card.
 */
@RunWith(RobolectricTestRunner::class)
class ControlPanelJobsTest {
    private lateinit var cloud: CloudStandIn
    private lateinit var moonraker: MoonrakerStandIn
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before
    fun setUp() {
        val trust = StandInTls.get().writeTrustStore(File.createTempFile("standin", ".p12"))
        System.setProperty("javax.net.ssl.trustStore", trust.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", "standin")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        SSLContext.setDefault(StandInTls.get().clientContext())
        TestAndroidKeyStore.install()
        cloud = CloudStandIn().start()
        moonraker = MoonrakerStandIn().start()
        System.setProperty("evdavia.cloud.baseUrl", cloud.baseUrl)
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String): Any = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(main)
        (field("handler") as Handler).post(field("dispatchCallback") as Runnable)
        (field("choreographer") as Choreographer).postFrameCallback(field("dispatchCallback") as Choreographer.FrameCallback)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @After
    fun tearDown() {
        scope.cancel()
        System.clearProperty("evdavia.cloud.baseUrl")
        moonraker.close()
        cloud.close()
    }

    private fun signIn() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val keys = AttestedAliasManager(context)
        var assertion: String? = null
        val manager = CloudSessionManager(context, CloudConfig(cloud.baseUrl, "Robolectric", "Android 15"), keys, {}, { assertion })
        val access = ModelSource(context, scope, manager.instanceId, AR { keys }, Any(),
            Callback { token -> assertion = token as String }, Any(), ValueProvider { "" })
        BehindAccessCheck.enter(access)
        manager.loginCoroutine(manager.fetchLegalDocuments().version, LoginRequest(LoginChannel.QQ, mapOf("accessToken" to "qq-access-token-1")))
    }

    private fun status(objectName: String): JSONObject =
        JSONObject(java.net.URL(moonraker.baseUrl + "/printer/objects/query?$objectName").readText())
            .getJSONObject("result").getJSONObject("status").getJSONObject(objectName)

    /**
     * Idles the main looper until [condition] holds (the printer's status arrives off the main thread); the
     * panel's BoxWithConstraints pages are measured each round (Robolectric draws no frames by itself).
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            windows().forEach { measure(it) }
            if (condition()) return
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            Thread.sleep(50)
        }
    }

    private fun measure(view: View) {
        when (view) {
            is ViewRootForTest -> view.measureAndLayoutForTest()
            is ViewGroup -> (0 until view.childCount).forEach { measure(view.getChildAt(it)) }
        }
    }

    /** Every window's root view: the activity's and each dialog's (the value editor is a dialog). */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
    }

    private fun click(@Suppress("UNUSED_PARAMETER") root: View, predicate: (SemanticsNode) -> Boolean, what: String) {
        var node: SemanticsNode? = null
        idleUntil { node = windows().flatMap { nodes(it) }.firstOrNull { predicate(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }; node != null }
        assertNotNull("no $what", node)
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aTemperatureSetOnTheControlPanelReachesThePrinterAndShows() {
        signIn()
        val root = openControlPanel()
        // The header names the route: the stand-in is a printer on the local network.
        idleUntil { windows().flatMap { nodes(it) }.any { node -> texts(node) == listOf("已连接 · 本地") } }
        // A new printer's layout has no cards: the editor's add button opens the add-card sheet, which offers the nozzle card.
        click(root, { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("添加控制卡片") }, "add card")
        click(root, { it.config.getOrNull(SemanticsProperties.TestTag) == "add-card-nozzle" }, "nozzle choice")
        // Adding a card leaves the grid in edit mode (its toggle reads 完成编辑); done editing, a card opens its value editor.
        // The nozzle card opens the value editor; 2, 1, 0 on its keypad, then confirm.
        click(root, { n -> generateSequence(n) { it.parent }.any { (it.config.getOrNull(SemanticsProperties.TestTag) ?: "").startsWith("control-dashboard-card-") } && "⋯" !in texts(n) }, "nozzle card")
        for (digit in listOf("2", "1", "0")) {
            click(root, { it.config.getOrNull(SemanticsProperties.TestTag) == "control-value-editor-key-$digit" }, "key $digit")
        }
        click(root, { texts(it) == listOf("确定") }, "confirm")

        idleUntil { status("extruder").getDouble("target") == 210.0 }
        idleUntil { windows().flatMap { nodes(it) }.any { node -> texts(node).any { it == "目标 210°C" } } }
        assertEquals(210.0, status("extruder").getDouble("target"), 0.0)

        // The editor's toggle puts the grid in edit mode, where a card shows its title and its span (columns × rows).
        click(root, { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("编辑控制卡片") }, "edit toggle")
        idleUntil { windows().flatMap { nodes(it) }.any { node -> texts(node).any { Regex("\\d+ × \\d+").matches(it) } } }
        // Each card's resize handle names itself (its own semantics, apart from its icon's, which has the Image role).
        assertTrue(windows().flatMap { nodes(it) }.any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("调整卡片尺寸") && it.config.getOrNull(SemanticsProperties.Role) == null })
    }

    /**
     * The fan card and the speed and flow card (PrinterCard's FanAction and SpeedEditAction open the value editor; its confirm,
     * StatefulLambda kind 4, runs FlagResetTask): a fan speed, the speed multiplier and the flow multiplier typed on the
     * keypad reach the printer (M106, M220, M221) and show on their cards.
     */
    @Test
    fun aFanSpeedAndTheSpeedAndFlowMultipliersSetOnTheControlPanelReachThePrinterAndShow() {
        signIn()
        val root = openControlPanel()
        fun tagged(tag: String): (SemanticsNode) -> Boolean = { n -> generateSequence(n) { it.parent }.any { it.config.getOrNull(SemanticsProperties.TestTag) == tag } && "⋯" !in texts(n) }
        fun type(digits: String) {
            repeat(4) { click(root, { it.config.getOrNull(SemanticsProperties.TestTag) == "control-value-editor-key-backspace" }, "backspace") }
            for (digit in digits) click(root, { it.config.getOrNull(SemanticsProperties.TestTag) == "control-value-editor-key-$digit" }, "key $digit")
            click(root, { texts(it) == listOf("确定") }, "confirm")
        }

        // The part cooling fan, from the add-card sheet's fans: 50 % is M106 S127.
        click(root, { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("添加控制卡片") }, "add card")
        click(root, { it.config.getOrNull(SemanticsProperties.TestTag) == "add-card-fan-fan" }, "fan choice")
        click(root, tagged("card-fan-fan"), "fan card")
        type("50")
        idleUntil { status("fan").getDouble("speed") > 0.49 }
        idleUntil { windows().flatMap { nodes(it) }.any { node -> texts(node).any { it == "50%" } } }

        // The speed multiplier: 150 % is M220 S150.
        click(root, { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("添加控制卡片") }, "add card")
        click(root, { it.config.getOrNull(SemanticsProperties.TestTag) == "add-card-speed" }, "speed choice")
        click(root, tagged("card-speed"), "speed card")
        type("150")
        idleUntil { status("gcode_move").getDouble("speed_factor") == 1.5 }
        idleUntil { windows().flatMap { nodes(it) }.any { node -> texts(node).any { it == "速度 150%" } } }

        // The flow multiplier: the speed editor's second action (StateSetterTask 0, the written editor labels it 重置) turns
        // it into the flow editor; 95 % is M221 S95.
        click(root, tagged("card-speed"), "speed card")
        click(root, { texts(it) == listOf("重置") }, "flow")
        type("95")
        idleUntil { status("gcode_move").getDouble("extrude_factor") == 0.95 }
        idleUntil { windows().flatMap { nodes(it) }.any { node -> texts(node).any { it == "流量 95%" } } }
    }

    /**
     * The Control tab's layout is kept: in a wide window, cards added, one widened with its resize handle and the layout
     * locked, then the app started again (a new MainActivity on the same app data): the printer's layouts are read back
     * as they were, and the same cards show at the same places and sizes, locked.
     */
    @Test
    @Config(qualifiers = "w900dp-h600dp")
    fun theControlLayoutIsBackWhenTheAppStartsAgain() {
        signIn()
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The printer is saved and chosen as the Home page's form saves it.
        val connection = ViewModelProvider(first.get())[AuthStateViewModel::class.java].connection
        connection.setConfigs(listOf(AgentConfig(id = "p1", name = "Bench printer", baseUrl = moonraker.baseUrl)))
        connection.setActiveId("p1")
        val root = openControlPanel(first.get())
        // The wide layout's editor: its toggle puts the grid in edit mode, where cards are added and resized.
        click(root, { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("编辑控制卡片") }, "edit toggle")
        for (choice in listOf("add-card-nozzle", "add-card-bed", "add-card-fan-fan", "add-card-speed")) {
            click(root, { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("添加控制卡片") }, "add card")
            click(root, { it.config.getOrNull(SemanticsProperties.TestTag) == choice }, choice)
        }
        fun cards() = windows().flatMap { nodes(it) }.filter { (it.config.getOrNull(SemanticsProperties.TestTag) ?: "").startsWith("control-dashboard-card-") }
            .associate { it.config[SemanticsProperties.TestTag] to it.boundsInRoot }
        idleUntil { cards().size == 4 }
        // The speed card's resize handle dragged right by a card's width and a half: the card spans one column more.
        val speed = cards().entries.first { it.key == "control-dashboard-card-builtin:speed" }
        val handle = windows().flatMap { nodes(it) }.first { n -> n.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("调整卡片尺寸") &&
            n.config.getOrNull(SemanticsProperties.Role) == null && generateSequence(n) { it.parent }.any { it.config.getOrNull(SemanticsProperties.TestTag) == speed.key } }
        drag(root, handle, speed.value.width * 1.5f)
        idleUntil { cards()[speed.key]!!.width > speed.value.width * 1.5f }
        click(root, { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("控制布局未锁定") }, "lock")
        idleUntil { connection.currentState().controlCardPreferences.locked }
        val layouts = connection.currentState().let { it.controlCardPreferences to it.portraitControlCardPreferences }
        val placed = cards()
        first.pause().stop().destroy()

        // The app starts again: the new session store holds the printer's layouts as they were, and the Control tab shows them.
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val restarted = ViewModelProvider(second)[AuthStateViewModel::class.java].connection.currentState()
        assertEquals(layouts, restarted.controlCardPreferences to restarted.portraitControlCardPreferences)
        openControlPanel(second)
        idleUntil { cards() == placed }
        assertTrue(windows().flatMap { nodes(it) }.any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("控制布局已锁定") })
    }

    /** Drags [node] of [root]'s window right by [dx] px in ten steps (touch events to its compose view), as a finger does. */
    private fun drag(root: View, node: SemanticsNode, dx: Float) {
        fun composeView(view: View): View? = view as? ViewRootForTest as View? ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeView(g.getChildAt(it)) } }
        val view = composeView(root)!!
        val (x, y) = node.boundsInRoot.center.let { it.x to it.y }
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, step: Int) = view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16L, action, x + dx * step / 10, y, 0))
        send(MotionEvent.ACTION_DOWN, 0)
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, step)
        send(MotionEvent.ACTION_UP, 10)
    }

    /** MainActivity with the Moonraker stand-in as the chosen, connected printer, on the navigation's Control tab; its window's root. */
    private fun openControlPanel(activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()): View {
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        // The chosen printer is the Moonraker stand-in, connected by the app's connection manager.
        val viewModel = ViewModelProvider(activity)[AuthStateViewModel::class.java]
        viewModel.connection.updateState {
            PrinterSessionState.copy(it, listOf(AgentConfig(id = "p1", name = "Bench printer", baseUrl = moonraker.baseUrl)), "p1", it.printerHeroImages, it.profileSelectionGeneration, it.operationGeneration, it.snapshot ?: app.core.PrinterSnapshot(), it.lastStatusObservedAtMillis, it.announcements, it.announcementLoadState, it.announcementError, it.announcementChangeRevision, it.machineDiagnosticChangeRevision, it.realtimeHealth, it.heaterConfiguration ?: app.core.ConnectionSettings(), it.temperatureHistory, it.files, it.filesLoadState, it.filesError, it.jobQueue ?: app.core.JobQueue(), it.jobQueueLoadState, it.jobQueueError, it.jobQueueChangeRevision, it.printHistory, it.printHistoryLoadState, it.printHistoryError, it.printHistoryChangeRevision, it.timelapses, it.timelapsesLoadState, it.timelapsesError, it.webcams?.let { l -> java.util.ArrayList(l) }, it.toolchanger, it.activeSpoolId, it.spoolmanConnected, it.filamentPageVisible, it.controlCardPreferences, it.portraitControlCardPreferences, it.busy, it.emergencyStopButtonMode, it.motionControlMode, it.localMotionRevision, it.emergencyStopInFlight, it.klipperRecoveryInFlight, it.lastCommandError, it.bedMeshPersistencePending, it.connectionRoute, it.coordinatedConnectionState, it.configBackupSummary, it.configRestoreInProgress, it.configBackupInProgress, it.configBackupError, it.remoteGcodePolicyEnabled, it.remoteGcodePolicyBusy, it.remoteGcodePolicyError, it.transportCapabilities, it.messages, it.consoleMacros, it.macroCatalog, it.filePageVisible, it.selectedFileRoot, -1 and 1.inv() and (1 shl 1).inv() and (1 shl 5).inv() and (1 shl 13).inv() and (1 shl 18).inv(), -1)
        }
        viewModel.printerManager.applyProfile(AgentConfig(id = "p1", name = "Bench printer", baseUrl = moonraker.baseUrl))
        idleUntil { viewModel.connection.currentState().snapshot?.connected == true }

        // The navigation's Control tab (the home page has a 控制 button of its own, opening the dashboard).
        click(root, { texts(it) == listOf(activity.getString(NavDestination.Control.labelRes)) && it.config.getOrNull(SemanticsProperties.Role) == Role.Tab && it.boundsInRoot.left >= 0f }, "Control tab")
        idleUntil { windows().flatMap { nodes(it) }.any { it.config.getOrNull(SemanticsProperties.TestTag) == "control-dashboard-scroll" } }
        return root
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> { view.measureAndLayoutForTest(); flatten(view.semanticsOwner.unmergedRootSemanticsNode) + flatten(view.semanticsOwner.rootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }
}
