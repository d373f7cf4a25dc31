// The bed mesh page from the Control tab's 床网 card (BedMeshRoute: ScreenContentLayout with its header menu BedMeshMenu),
// against the Moonraker stand-in: calibrating and saving (asked in the bed mesh dialog, DeckPanelLambda4 kind 1), loading,
// removing and clearing mesh profiles reach the printer as Klipper's G-code and show on the page; profile changes wait to be
// written (SAVE_CONFIG) through clears and visits of the page.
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
import org.junit.Assert.assertFalse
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
import androidx.compose.ui.text.AnnotatedString

/**
 * The bed mesh page: the 床网 card opens it with the loaded mesh and the printer's profiles; the management menu's
 * calibrate probes a new mesh; saving under a name, loading, removing (asked first) and clearing change the printer's
 * bed_mesh, and the page follows it.
 */
@RunWith(RobolectricTestRunner::class)
class BedMeshPageTest {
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

    /** The started activity, destroyed after the test so that its open popups stop asking for frames. */
    private var started: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        started?.pause()?.stop()?.destroy()
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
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
     * Runs the main looper a bounded number of tasks at a time (the clock moving on to the next task when none is due)
     * until [condition] holds: the printer's status arrives off the main thread, and while the menu's popup or the view
     * dialog is open Compose asks for a frame on every frame, so the looper never idles. The pages are measured each
     * round (Robolectric draws no frames by itself).
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            step(60)
            windows().forEach { measure(it) }
            if (condition()) return
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
    }

    private fun step(tasks: Int) {
        val looper = ShadowLooper.shadowMainLooper()
        repeat(tasks) {
            if (!looper.isIdle) looper.runOneTask() else if (looper.nextScheduledTaskTime.toMillis() > 0) looper.runToNextTask()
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
        // The matching node, or its first clickable descendant.
        idleUntil { node = windows().flatMap { nodes(it) }.filter(predicate).flatMap { flatten(it) }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }; node != null }
        assertNotNull("no $what", node)
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        step(20)
    }

    @Test
    fun theCardOpensThePageWhoseCalibrationShowsTheNewMesh() {
        val activity = openPage()
        assertTrue(pageTexts().contains("未加载床网"))
        menu("bed-mesh-management-calibrate")
        // The bed mesh dialog says how it probes before it starts.
        idleUntil { windows().flatMap { nodes(it) }.flatMap { texts(it) }.contains("使用 Klipper automatic 探测方式。开始前必须完成 XYZ 归零。") }
        click(activity.window.decorView, { texts(it) == listOf("开始校准") }, "开始校准")
        idleUntil { status("bed_mesh").optString("profile_name") == "default" }
        idleUntil { pageTexts().any { it.startsWith("default · 3×3") } }
        // The view panel (a dialog in a compact window) lists the printer's profiles, the loaded one marked.
        click(activity.window.decorView, { it.config.getOrNull(SemanticsProperties.TestTag) == "bed-mesh-view-panel" }, "视图")
        idleUntil { cardTexts("bed-mesh-view").containsAll(listOf("default", "已加载")) }
    }

    @Test
    fun profilesAreSavedLoadedRemovedAfterAskingAndCleared() {
        java.net.URL(moonraker.baseUrl + "/printer/gcode/script?script=BED_MESH_CALIBRATE").readText()
        val activity = openPage()
        val root = activity.window.decorView
        idleUntil { pageTexts().any { it.startsWith("default · 3×3") } }

        // Saved under a name: the printer keeps the mesh under it, loaded.
        menu("bed-mesh-management-save")
        var field: SemanticsNode? = null
        idleUntil { field = windows().flatMap { nodes(it) }.firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }; field != null }
        field!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("tuned"))
        click(root, { texts(it) == listOf("保存") }, "保存")
        idleUntil { status("bed_mesh").optString("profile_name") == "tuned" }
        assertTrue(status("bed_mesh").getJSONObject("profiles").has("tuned"))
        idleUntil { pageTexts().any { it.startsWith("tuned · 3×3") } }

        // Loaded from the view panel's list.
        click(root, { it.config.getOrNull(SemanticsProperties.TestTag) == "bed-mesh-view-panel" }, "视图")
        click(root, { it.config.getOrNull(SemanticsProperties.TestTag) == "bed-mesh-profile-default" }, "default")
        idleUntil { status("bed_mesh").optString("profile_name") == "default" }
        idleUntil { pageTexts().any { it.startsWith("default · 3×3") } }

        // Removing the loaded profile asks first; the printer forgets it only after the answer.
        menu("bed-mesh-management-remove")
        idleUntil { cardTexts("bed-mesh-action").contains("移除 profile default") }
        assertTrue(status("bed_mesh").getJSONObject("profiles").has("default"))
        click(root, { texts(it) == listOf("移除") }, "移除")
        idleUntil { !status("bed_mesh").getJSONObject("profiles").has("default") }

        // Cleared: the printer unloads its mesh and the page shows none.
        menu("bed-mesh-management-clear")
        click(root, { texts(it) == listOf("清除") }, "清除")
        idleUntil { status("bed_mesh").optString("profile_name") == "" }
        idleUntil { pageTexts().contains("未加载床网") }
        assertFalse(status("bed_mesh").getJSONObject("profiles").has("default"))

        // The save and the removal are still unwritten after the clear, and once the page is left and opened again.
        click(root, { it.config.getOrNull(SemanticsProperties.TestTag) == "bed-mesh-management" }, "管理")
        idleUntil { persistItem() == ("写入配置（有未写入的修改）" to true) }
        click(root, { it.config.getOrNull(SemanticsProperties.TestTag) == "bed-mesh-management-persist" }, "写入配置")
        click(root, { texts(it) == listOf("取消") }, "取消")
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { pageTexts().isEmpty() }
        click(root, { it.config.getOrNull(SemanticsProperties.TestTag) == "card-bed-mesh" }, "bed mesh card")
        click(root, { it.config.getOrNull(SemanticsProperties.TestTag) == "bed-mesh-management" }, "管理")
        idleUntil { persistItem() == ("写入配置（有未写入的修改）" to true) }
        // Writing them sends SAVE_CONFIG; then nothing is left to write.
        click(root, { it.config.getOrNull(SemanticsProperties.TestTag) == "bed-mesh-management-persist" }, "写入配置")
        click(root, { texts(it) == listOf("写入") }, "写入")
        idleUntil { synchronized(moonraker.printer) { moonraker.printer.gcodeStore.any { it.optString("message") == "SAVE_CONFIG" } } }
        click(root, { it.config.getOrNull(SemanticsProperties.TestTag) == "bed-mesh-management" }, "管理")
        idleUntil { persistItem() == ("写入配置" to false) }
    }

    /** The open management menu's write-configuration item: its label, and whether it can be chosen. */
    private fun persistItem(): Pair<String?, Boolean>? =
        windows().flatMap { nodes(it) }.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "bed-mesh-management-persist" }
            ?.let { item -> flatten(item).flatMap { texts(it) }.firstOrNull { it.startsWith("写入配置") } to (item.config.getOrNull(SemanticsProperties.Disabled) == null) }

    /** Signs in, connects the printer, adds the 床网 card to the Control tab and taps it: the bed mesh page opens. */
    private fun openPage(): MainActivity {
        signIn()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        started = controller
        val activity = controller.get()
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        val viewModel = ViewModelProvider(activity)[AuthStateViewModel::class.java]
        viewModel.connection.updateState {
            PrinterSessionState.copy(it, listOf(AgentConfig(id = "p1", name = "Bench printer", baseUrl = moonraker.baseUrl)), "p1", it.printerHeroImages, it.profileSelectionGeneration, it.operationGeneration, it.snapshot ?: app.core.PrinterSnapshot(), it.lastStatusObservedAtMillis, it.announcements, it.announcementLoadState, it.announcementError, it.announcementChangeRevision, it.machineDiagnosticChangeRevision, it.realtimeHealth, it.heaterConfiguration ?: app.core.ConnectionSettings(), it.temperatureHistory, it.files, it.filesLoadState, it.filesError, it.jobQueue ?: app.core.JobQueue(), it.jobQueueLoadState, it.jobQueueError, it.jobQueueChangeRevision, it.printHistory, it.printHistoryLoadState, it.printHistoryError, it.printHistoryChangeRevision, it.timelapses, it.timelapsesLoadState, it.timelapsesError, it.webcams?.let { l -> java.util.ArrayList(l) }, it.toolchanger, it.activeSpoolId, it.spoolmanConnected, it.filamentPageVisible, it.controlCardPreferences, it.portraitControlCardPreferences, it.busy, it.emergencyStopButtonMode, it.motionControlMode, it.localMotionRevision, it.emergencyStopInFlight, it.klipperRecoveryInFlight, it.lastCommandError, it.bedMeshPersistencePending, it.connectionRoute, it.coordinatedConnectionState, it.configBackupSummary, it.configRestoreInProgress, it.configBackupInProgress, it.configBackupError, it.remoteGcodePolicyEnabled, it.remoteGcodePolicyBusy, it.remoteGcodePolicyError, it.transportCapabilities, it.messages, it.consoleMacros, it.macroCatalog, it.filePageVisible, it.selectedFileRoot, -1 and 1.inv() and (1 shl 1).inv() and (1 shl 5).inv() and (1 shl 13).inv() and (1 shl 18).inv(), -1)
        }
        viewModel.printerManager.applyProfile(AgentConfig(id = "p1", name = "Bench printer", baseUrl = moonraker.baseUrl))
        idleUntil { viewModel.connection.currentState().snapshot?.connected == true }

        click(root, { texts(it) == listOf(activity.getString(NavDestination.Control.labelRes)) && it.config.getOrNull(SemanticsProperties.Role) == Role.Tab && it.boundsInRoot.left >= 0f }, "Control tab")
        click(root, { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("添加控制卡片") }, "add card")
        click(root, { it.config.getOrNull(SemanticsProperties.TestTag) == "add-card-bed_mesh" }, "bed mesh choice")
        idleUntil { cardTexts("card-bed-mesh").isNotEmpty() }
        click(root, { it.config.getOrNull(SemanticsProperties.TestTag) == "card-bed-mesh" }, "bed mesh card")
        idleUntil { cardTexts("bed-mesh-screen").contains("床网") }
        return activity
    }

    /** Opens the page header's management menu and chooses the item tagged [item]. */
    private fun menu(item: String) {
        click(windows().first(), { it.config.getOrNull(SemanticsProperties.TestTag) == "bed-mesh-management" }, "管理")
        click(windows().first(), { it.config.getOrNull(SemanticsProperties.TestTag) == item }, item)
    }

    private fun pageTexts(): List<String> = cardTexts("bed-mesh-screen")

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
