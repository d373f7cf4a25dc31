// The temperature overview as the Control tab offers it: ControlPanel -> AddCardSection adds the temperature overview card
// (PrinterCard kind 4 -> TemperatureOverviewKt.renderTemperatureCard), whose body is AdaptiveLayoutContent
// (TemperatureCardBody's BoxWithConstraints): the header (renderHeaderSummary), a divider, and by the box's size one of
// renderAdaptiveLayout, renderTemperatureSection or renderNozzleSection with the items and the chart.
package com.evdavia

import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import android.os.Handler
import android.view.Choreographer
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
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The temperature overview card on the Control tab: with the chosen printer connected to the Moonraker stand-in, the
 * added card shows its header (温度总览 and the online counts), the printer's heaters with their readings, and the chart;
 * a tap on a heater opens its value editor; with the printer gone it says 离线.
 */
@RunWith(RobolectricTestRunner::class)
class TemperatureOverviewCardTest {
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
    fun theTemperatureOverviewCardShowsItsHeaderItemsAndChart() {
        val (root, viewModel) = addOverviewCard()
        // The chart's history is the printer's temperature store, merged into the session with its targets.
        idleUntil {
            val timeline = viewModel.connection.currentState().temperatureHistory?.timelines?.get("extruder") as? app.core.TemperatureTimeline
            timeline?.points?.any { (it as app.core.TemperatureHistoryPoint).target != null } == true
        }
        // A tap on an item opens its value editor through SyncTask, titled with the item's object name.
        click(root, { texts(it).contains("热床") }, "bed item")
        idleUntil { tagged("control-value-editor-input") && windows().flatMap { nodes(it) }.any { texts(it) == listOf("heater_bed") } }
        click(root, { texts(it) == listOf("取消") }, "cancel")
        idleUntil { !tagged("control-value-editor-input") }
        // The printer gone, the session has no capabilities any more: the card stays and says it is offline.
        moonraker.close()
        idleUntil { cardTexts("temperature-overview-card").contains("离线") }
    }

    /**
     * The card's settings panel (a tap on the card, 设置温度曲线): unticking the bed and saving stores the card's chosen
     * names without it (the nozzle kept), closes the panel, and the card no longer lists it.
     */
    @Test
    fun untickingASensorInTheSettingsPanelSavesTheCardsChosenNames() {
        val (root, viewModel) = addOverviewCard()
        idleUntil { cardTexts("temperature-overview-card").contains("热床") }
        click(root, { it.config.getOrNull(SemanticsProperties.TestTag) == "temperature-overview-card" }, "temperature overview card")
        idleUntil { tagged("temperature-overview-settings-panel") }
        // The bed's row toggles it in the draft (ticked when it is among the automatic names): leave it unticked.
        val bedRow: (SemanticsNode) -> Boolean = { it.config.getOrNull(SemanticsProperties.TestTag) == "temperature-overview-sensor:heater_bed" }
        click(root, bedRow, "bed row")
        if (windows().flatMap { nodes(it) }.any { bedRow(it) && it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On }) {
            click(root, bedRow, "bed row")
        }
        click(root, { texts(it) == listOf("保存") }, "save")
        // Saved as the card's chosen names (the portrait layout's preferences here).
        val saved = viewModel.connection.currentState().let { it.portraitControlCardPreferences?.selectedTags ?: it.controlCardPreferences?.selectedTags }
        assertTrue("$saved", saved != null && "heater_bed" !in saved && "extruder" in saved)
        idleUntil { !tagged("temperature-overview-settings-panel") }
        // The card then shows the chosen names only: the bed leaves it, the nozzle stays.
        idleUntil { cardTexts("temperature-overview-card").let { "热床" !in it && it.any { t -> t.endsWith("°") } } }
    }

    /**
     * The header's time range (选择时间范围) opens its menu, one item a range labelled by TimerLabelLambda;
     * picking another range closes the menu and the header shows that range.
     */
    @Test
    fun theTimeRangeMenuSetsTheHeadersRange() {
        addOverviewCard()
        val ranges = listOf("5 分钟", "10 分钟", "20 分钟")
        val shown = cardTexts("temperature-overview-card").firstOrNull { it in ranges }
        assertNotNull("no range in the header", shown)
        val pick = ranges.first { it != shown }
        val trigger = windows().flatMap { nodes(it) }.firstOrNull {
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("选择时间范围") == true && it.config.getOrNull(SemanticsActions.OnClick) != null
        }
        assertNotNull("no time range", trigger)
        trigger!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The menu is a popup, which asks for a frame on every frame: step the looper instead of idling it.
        val item = stepUntil { windows().flatMap { nodes(it) }.firstOrNull { texts(it) == listOf(pick) && it.config.getOrNull(SemanticsActions.OnClick) != null } }
        assertNotNull("no menu: ${cardTexts("temperature-overview-card")}", item)
        assertTrue(ranges.all { r -> windows().flatMap { nodes(it) }.any { texts(it) == listOf(r) } })
        item!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertNotNull(stepUntil { cardTexts("temperature-overview-card").takeIf { pick in it } })
    }

    /** Runs the main looper's tasks one at a time until [find] gives something, for at most [tasks] tasks (see HomeEditPrinterTest). */
    private fun <T> stepUntil(tasks: Int = 3000, find: () -> T?): T? {
        val looper = ShadowLooper.shadowMainLooper()
        repeat(tasks) { n ->
            if (n % 20 == 0) find()?.let { return it }
            if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
        }
        return find()
    }

    private fun tagged(tag: String): Boolean = windows().flatMap { nodes(it) }.any { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** Signs in, connects the bench printer to the Moonraker stand-in and adds the temperature overview card on the Control tab. */
    private fun addOverviewCard(): Pair<View, AuthStateViewModel> {
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        val viewModel = ViewModelProvider(activity)[AuthStateViewModel::class.java]
        viewModel.connection.updateState {
            PrinterSessionState.copy(it, listOf(AgentConfig(id = "p1", name = "Bench printer", baseUrl = moonraker.baseUrl)), "p1", it.printerHeroImages, it.profileSelectionGeneration, it.operationGeneration, it.snapshot ?: app.core.PrinterSnapshot(), it.lastStatusObservedAtMillis, it.announcements, it.announcementLoadState, it.announcementError, it.announcementChangeRevision, it.machineDiagnosticChangeRevision, it.realtimeHealth, it.heaterConfiguration ?: app.core.ConnectionSettings(), it.temperatureHistory, it.files, it.filesLoadState, it.filesError, it.jobQueue ?: app.core.JobQueue(), it.jobQueueLoadState, it.jobQueueError, it.jobQueueChangeRevision, it.printHistory, it.printHistoryLoadState, it.printHistoryError, it.printHistoryChangeRevision, it.timelapses, it.timelapsesLoadState, it.timelapsesError, it.webcams?.let { l -> java.util.ArrayList(l) }, it.toolchanger, it.activeSpoolId, it.spoolmanConnected, it.filamentPageVisible, it.controlCardPreferences, it.portraitControlCardPreferences, it.busy, it.emergencyStopButtonMode, it.motionControlMode, it.localMotionRevision, it.emergencyStopInFlight, it.klipperRecoveryInFlight, it.lastCommandError, it.bedMeshPersistencePending, it.connectionRoute, it.coordinatedConnectionState, it.configBackupSummary, it.configRestoreInProgress, it.configBackupInProgress, it.configBackupError, it.remoteGcodePolicyEnabled, it.remoteGcodePolicyBusy, it.remoteGcodePolicyError, it.transportCapabilities, it.messages, it.consoleMacros, it.macroCatalog, it.filePageVisible, it.selectedFileRoot, -1 and 1.inv() and (1 shl 1).inv() and (1 shl 5).inv() and (1 shl 13).inv() and (1 shl 18).inv(), -1)
        }
        viewModel.printerManager.applyProfile(AgentConfig(id = "p1", name = "Bench printer", baseUrl = moonraker.baseUrl))
        idleUntil { viewModel.connection.currentState().snapshot?.connected == true }

        click(root, { texts(it) == listOf(activity.getString(NavDestination.Control.labelRes)) && it.config.getOrNull(SemanticsProperties.Role) == Role.Tab && it.boundsInRoot.left >= 0f }, "Control tab")
        idleUntil { windows().flatMap { nodes(it) }.any { it.config.getOrNull(SemanticsProperties.TestTag) == "control-dashboard-scroll" } }
        click(root, { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("添加控制卡片") }, "add card")
        click(root, { it.config.getOrNull(SemanticsProperties.TestTag) == "add-card-temperature_overview" }, "temperature overview choice")

        // The header: the title and, online, the counts.
        idleUntil { cardTexts("temperature-overview-card").contains("温度总览") }
        idleUntil { cardTexts("temperature-overview-card").any { it.startsWith("在线 · ") } }
        // The body under it: the heaters' readings and the chart.
        idleUntil { cardTexts("temperature-overview-card").any { it.endsWith("°") } }
        idleUntil { windows().flatMap { nodes(it) }.any { it.config.getOrNull(SemanticsProperties.TestTag) == "temperature-overview-chart" } }
        return root to viewModel
    }

    /** The texts within the node tagged [tag] (in any window). */
    private fun cardTexts(tag: String): List<String> =
        windows().flatMap { nodes(it) }.filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.flatMap { flatten(it) }.flatMap { texts(it) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> { view.measureAndLayoutForTest(); flatten(view.semanticsOwner.unmergedRootSemanticsNode) + flatten(view.semanticsOwner.rootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }
}
