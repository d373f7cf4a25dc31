// The bed mesh as the Control tab offers it: ControlPanel -> AddCardSection adds the bed mesh card (PrinterCard kind 10,
// CommonUtilsKt.DrawBedStatus, ControlDashboardCardContent2 in the card frame); BED_MESH_CALIBRATE, sent the console's way (Connection.sendConsoleCommand), reaches
// the Moonraker stand-in, whose probed mesh comes back in the printer's bed_mesh status (StatusParser ->
// PrinterUtils.parseKlipperProfile) and the card shows the loaded profile.
package com.evdavia

import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.getOrNull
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
import app.core.sendConsoleCommand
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
import kotlinx.coroutines.async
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
import org.robolectric.shadows.ShadowLooper

/**
 * The bed mesh on the Control tab: with the chosen printer connected to the Moonraker stand-in, the
 * bed mesh card shows no mesh loaded; a BED_MESH_CALIBRATE sent to the printer probes a mesh, which
 * the card then shows as loaded.
 */
@RunWith(RobolectricTestRunner::class)
class BedMeshCardTest {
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
    fun aBedMeshCalibratedFromTheControlTabReachesThePrinterAndShowsOnItsCard() {
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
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
        // A new printer's layout has no cards: the add-card sheet offers the bed mesh card, which shows no mesh loaded.
        click(root, { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("添加控制卡片") }, "add card")
        click(root, { it.config.getOrNull(SemanticsProperties.TestTag) == "add-card-bed_mesh" }, "bed mesh choice")
        idleUntil { cardTexts("card-bed-mesh").contains("未加载网格") }
        // The command goes the console's way, Connection.sendConsoleCommand as ConsoleSendAction sends it (the bed mesh
        // page sends its own the same way, BedMeshPageTest).
        val sent = scope.async { viewModel.connection.sendConsoleCommand("BED_MESH_CALIBRATE") }
        idleUntil { sent.isCompleted }
        assertTrue(runBlocking { sent.await() })

        // The printer receives the command and probes its mesh, loaded as the profile "default".
        idleUntil { synchronized(moonraker.printer) { moonraker.printer.gcodeStore.any { it.optString("message") == "BED_MESH_CALIBRATE" } } }
        idleUntil { status("bed_mesh").optString("profile_name") == "default" }
        assertEquals(3, status("bed_mesh").getJSONArray("probed_matrix").length())
        // The printer's bed_mesh status reaches the card, which shows the loaded profile.
        idleUntil { cardTexts("card-bed-mesh").contains("default") }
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
