// The macro card editor on the Control tab (DashboardScreen's MacroEditorDialog, opened by the add-card sheet's custom macro):
// its save is on only while CardLayoutKt.validateCommand takes the macro, and saves the macro as it normalizes it; a card whose
// macro reads parameters runs it through the arguments dialog.
package com.evdavia

import android.os.Handler
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import app.core.AR
import app.core.AgentConfig
import app.core.AttestedAliasManager
import app.core.AuthStateViewModel
import app.core.Callback
import app.core.Card
import app.core.CardKind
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
import com.evdavia.standins.StandInPrinter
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * Each test signs in to a CloudStandIn, starts MainActivity, points the session at a
 * MoonrakerStandIn printer, and drives the Compose UI through the semantics trees of every window.
 * The trees are reached by reflection because dialogs live in their own windows and Robolectric
 * draws no frames. Helpers poll with idleUntil because printer data arrives off the main thread.
 */
@RunWith(RobolectricTestRunner::class)
class MacroCardEditorTest {
    private lateinit var cloud: CloudStandIn
    private lateinit var moonraker: MoonrakerStandIn
    /**
     * Passed to ModelSource during signIn and cancelled in tearDown.
     */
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
        // AndroidUiDispatcher.Main is one object for the whole JVM, so a dispatch dropped in an
        // earlier test would leave Compose work unscheduled. Reflection reaches its private
        // handler, choreographer and dispatchCallback, and the callback is posted on both again.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String): Any = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(main)
        (field("handler") as Handler).post(field("dispatchCallback") as Runnable)
        (field("choreographer") as Choreographer).postFrameCallback(field("dispatchCallback") as Choreographer.FrameCallback)
        // Runs those postings, for up to one second, before the test begins.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @After
    fun tearDown() {
        // The scope stops first, then both servers close, and the base URL property is removed so
        // it does not leak into the next test.
        scope.cancel()
        System.clearProperty("evdavia.cloud.baseUrl")
        moonraker.close()
        cloud.close()
    }

    /**
     * Builds the cloud session as LoginPanelTest does, then signs in with QQ using the current
     * legal document version fetched from the cloud. The activity built afterwards therefore
     * starts with a signed-in session.
     */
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
        // The whole wait is limited to twenty seconds. Each round idles the main looper for 100
        // ms, lays out every window so new state is composed and measured, and checks the
        // condition. It then sleeps 50 ms so other threads can deliver. Past the deadline the
        // assertion fails with "timed out".
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            windows().forEach { measure(it) }
            if (condition()) return
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            Thread.sleep(50)
        }
    }

    /**
     * Only Compose roots are measured; other view groups are walked through, and leaf views are
     * ignored.
     */
    private fun measure(view: View) {
        when (view) {
            is ViewRootForTest -> view.measureAndLayoutForTest()
            is ViewGroup -> (0 until view.childCount).forEach { measure(view.getChildAt(it)) }
        }
    }

    /** Every window's root view: the activity's and each dialog's (the value editor is a dialog). */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        // WindowManagerGlobal's private mViews holds each window's root view. toList copies it, so
        // a window opening while the caller iterates does not change the list.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
    }

    private fun click(@Suppress("UNUSED_PARAMETER") root: View, predicate: (SemanticsNode) -> Boolean, what: String) {
        var node: SemanticsNode? = null
        // Searches the semantics trees of all windows until a node both matches the predicate and
        // has an OnClick action, so matching text without a click handler is passed over.
        idleUntil { node = windows().flatMap { nodes(it) }.firstOrNull { predicate(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }; node != null }
        assertNotNull("no $what", node)
        // Invokes the click handler directly instead of sending touch events, then idles the
        // looper so the resulting state changes run.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /** Signs in, starts MainActivity on the stand-in printer and opens the Control tab's macro card editor for a new card. */
    private fun openMacroEditor(): Pair<MainActivity, AuthStateViewModel> {
        // Sign-in comes before the activity is built.
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        val viewModel = ViewModelProvider(activity)[AuthStateViewModel::class.java]
        // Rebuilds the session state through PrinterSessionState.copy. The profile list becomes
        // the single bench printer and "p1" becomes the selection, while the other listed fields
        // come from the current state. A null snapshot, heater configuration or job queue is
        // replaced by a new default instance, and the webcam list is copied into a new ArrayList.
        viewModel.connection.updateState {
            PrinterSessionState.copy(it, listOf(AgentConfig(id = "p1", name = "Bench printer", baseUrl = moonraker.baseUrl)), "p1", it.printerHeroImages, it.profileSelectionGeneration, it.operationGeneration, it.snapshot ?: app.core.PrinterSnapshot(), it.lastStatusObservedAtMillis, it.announcements, it.announcementLoadState, it.announcementError, it.announcementChangeRevision, it.machineDiagnosticChangeRevision, it.realtimeHealth, it.heaterConfiguration ?: app.core.ConnectionSettings(), it.temperatureHistory, it.files, it.filesLoadState, it.filesError, it.jobQueue ?: app.core.JobQueue(), it.jobQueueLoadState, it.jobQueueError, it.jobQueueChangeRevision, it.printHistory, it.printHistoryLoadState, it.printHistoryError, it.printHistoryChangeRevision, it.timelapses, it.timelapsesLoadState, it.timelapsesError, it.webcams?.let { l -> java.util.ArrayList(l) }, it.toolchanger, it.activeSpoolId, it.spoolmanConnected, it.filamentPageVisible, it.controlCardPreferences, it.portraitControlCardPreferences, it.busy, it.emergencyStopButtonMode, it.motionControlMode, it.localMotionRevision, it.emergencyStopInFlight, it.klipperRecoveryInFlight, it.lastCommandError, it.bedMeshPersistencePending, it.connectionRoute, it.coordinatedConnectionState, it.configBackupSummary, it.configRestoreInProgress, it.configBackupInProgress, it.configBackupError, it.remoteGcodePolicyEnabled, it.remoteGcodePolicyBusy, it.remoteGcodePolicyError, it.transportCapabilities, it.messages, it.consoleMacros, it.macroCatalog, it.filePageVisible, it.selectedFileRoot, -1 and 1.inv() and (1 shl 1).inv() and (1 shl 5).inv() and (1 shl 13).inv() and (1 shl 18).inv(), -1)
        }
        // Applying the profile starts the connection. The wait below ends once the snapshot
        // reports connected, within idleUntil's twenty seconds.
        viewModel.printerManager.applyProfile(AgentConfig(id = "p1", name = "Bench printer", baseUrl = moonraker.baseUrl))
        idleUntil { viewModel.connection.currentState().snapshot?.connected == true }

        // The tab is matched by NavDestination.Control's label, the Tab role and a left bound not
        // below zero, which leaves out a Control tab laid out left of the root.
        click(root, { texts(it) == listOf(activity.getString(NavDestination.Control.labelRes)) && it.config.getOrNull(SemanticsProperties.Role) == Role.Tab && it.boundsInRoot.left >= 0f }, "Control tab")
        // The dashboard is ready once a node tagged control-dashboard-scroll exists in any window.
        idleUntil { windows().flatMap { nodes(it) }.any { it.config.getOrNull(SemanticsProperties.TestTag) == "control-dashboard-scroll" } }
        // The add-card button is found by its content description, then the custom macro choice by
        // its test tag; that choice opens the editor.
        click(root, { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("添加控制卡片") }, "add card")
        click(root, { it.config.getOrNull(SemanticsProperties.TestTag) == "add-card-custom_macro" }, "macro card choice")
        return activity to viewModel
    }

    @Test
    fun aMacroCardsEditorSavesTheMacroAsValidateCommandNormalizesIt() {
        val (activity, viewModel) = openMacroEditor()
        val root = activity.window.decorView
        // A macro name that is no identifier can't be saved; a trimmed one can, with the title trimmed as well.
        setField("宏", "PRINT START")
        // The name with an inner space leaves the save button carrying the Disabled property.
        // idleUntil waits for that state instead of reading it once.
        idleUntil { saveButton()?.config?.contains(SemanticsProperties.Disabled) == true }
        // Surrounding spaces are accepted, since the trimmed name is an identifier, so save turns
        // on.
        setField("宏", "  PRINT_START ")
        setField("标题", "  Start  ")
        idleUntil { saveButton()?.config?.contains(SemanticsProperties.Disabled) == false }
        // Save is found by its own text or by a child's text, since the label may sit in a child
        // node of the button.
        click(root, { texts(it) == listOf("保存") || it.children.any { c -> texts(c) == listOf("保存") } }, "save")
        val state = viewModel.connection.currentState()
        // The new card may sit in either the landscape or the portrait preferences, so both lists
        // are joined. single fails if there is no custom macro card or more than one.
        val macro = (state.controlCardPreferences.cards + state.portraitControlCardPreferences.cards).filterIsInstance<Card>()
            .single { it.kind == CardKind.CUSTOM_MACRO }.macro!!
        // Both command and title are stored trimmed.
        assertEquals("PRINT_START", macro.command)
        assertEquals("Start", macro.customTitle)
    }

    @Test
    fun aMacroWithParametersRunsFromItsCardThroughTheArgumentsDialog() {
        // A macro of the printer's config reading two parameters, one with a default; Klipper reads it as it restarts.
        val config = String(moonraker.printer.roots["config"]!!["printer.cfg"]!!.data)
        moonraker.printer.putFile("config", "printer.cfg", (config + "\n[gcode_macro HEAT_SOAK]\ngcode:\n  M104 S{params.NOZZLE|default(200)}\n" +
            "  M140 S{params.BED}\n").toByteArray(), StandInPrinter.now())
        moonraker.printer.runScript("RESTART")
        val (activity, viewModel) = openMacroEditor()
        val root = activity.window.decorView

        // The editor lists the printer's macros with their parameters; a tap picks one.
        idleUntil { cardTexts("macro-item-HEAT_SOAK").distinct() == listOf("HEAT_SOAK", "2 个参数") }
        assertEquals(listOf("PARK", "未识别到参数"), cardTexts("macro-item-PARK").distinct())
        click(root, { it.config.getOrNull(SemanticsProperties.TestTag) == "macro-item-HEAT_SOAK" }, "catalog macro")
        click(root, { texts(it) == listOf("保存") || it.children.any { c -> texts(c) == listOf("保存") } }, "save")
        // first picks the custom macro card wherever it was saved, and its instanceId builds the
        // dashboard tag below.
        val card = viewModel.connection.currentState().let { it.controlCardPreferences.cards + it.portraitControlCardPreferences.cards }
            .filterIsInstance<Card>().first { it.kind == CardKind.CUSTOM_MACRO }

        // Its card asks for the arguments: each field seeded with its default, the required one empty.
        idleUntil { cardTexts("control-dashboard-card-" + card.instanceId).containsAll(listOf("输入宏参数", "2 个参数")) }
        click(root, { texts(it).contains("输入宏参数") }, "macro card")
        // The dialog is open once a BED field exists. NOZZLE is seeded with its default 200, and
        // BED is left empty.
        idleUntil { fieldText("BED") != null }
        assertEquals("200", fieldText("NOZZLE"))
        assertEquals("", fieldText("BED"))
        // 运行 leaves the empty one out: the printer runs the line with the default and refuses the one without BED; the
        // dialog stays for the value.
        click(root, { texts(it) == listOf("运行") || it.children.any { c -> texts(c) == listOf("运行") } }, "run")
        // With BED empty, only NOZZLE=200 is sent, and the printer then logs an error line
        // starting with "!! ". gcodeStore is read while holding the printer's lock, and its last
        // command entry is the line that was sent.
        idleUntil { synchronized(moonraker.printer) { moonraker.printer.gcodeStore.any { it.optString("message").startsWith("!! ") } } }
        assertEquals("HEAT_SOAK NOZZLE=200", synchronized(moonraker.printer) { moonraker.printer.gcodeStore.last { it.optString("type") == "command" }.optString("message") })
        // The M104 line ran with the default, so the extruder target is already 200 despite the
        // refusal.
        assertEquals(200.0, moonraker.printer.`object`("extruder").getDouble("target"), 0.0)
        // The dialog stays open, so both fields are filled in place and the macro is run again.
        setField("NOZZLE", "215")
        setField("BED", "60")
        click(root, { texts(it) == listOf("运行") || it.children.any { c -> texts(c) == listOf("运行") } }, "run")

        // The printer receives the macro with both arguments and runs its lines with them.
        idleUntil { synchronized(moonraker.printer) { moonraker.printer.gcodeStore.any { it.optString("message") == "HEAT_SOAK NOZZLE=215 BED=60" } } }
        // Both targets follow the new arguments: 215 for the extruder and 60 for the bed.
        assertEquals(215.0, moonraker.printer.`object`("extruder").getDouble("target"), 0.0)
        assertEquals(60.0, moonraker.printer.`object`("heater_bed").getDouble("target"), 0.0)
    }

    /** The text in the field labelled [label] (in any window), or null while there is none. */
    private fun fieldText(label: String): String? = windows().flatMap { nodes(it) }
        .firstOrNull { n -> n.config.getOrNull(SemanticsActions.SetText) != null && n.children.any { texts(it) == listOf(label) } }
        ?.config?.getOrNull(SemanticsProperties.EditableText)?.text

    /** The editor's save button. */
    private fun saveButton(): SemanticsNode? = windows().flatMap { nodes(it) }
        .firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && (texts(n) == listOf("保存") || n.children.any { texts(it) == listOf("保存") }) }

    /** Types [value] into the editor's field labelled [label]. */
    private fun setField(label: String, value: String) {
        // Unlike fieldText, the label may be any one of the node's own texts or a child's. The
        // wait also covers dialogs that open only after a click.
        var field: SemanticsNode? = null
        idleUntil {
            field = windows().flatMap { nodes(it) }.firstOrNull { n ->
                n.config.getOrNull(SemanticsActions.SetText) != null && (texts(n).contains(label) || n.children.any { texts(it).contains(label) })
            }
            field != null
        }
        // SetText is given the whole new value, and the looper is idled so the editor revalidates
        // before the caller looks again.
        field!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        ShadowLooper.idleMainLooper()
    }

    /** The texts within the node tagged [tag] (in any window). */
    private fun cardTexts(tag: String): List<String> =
        windows().flatMap { nodes(it) }.filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.flatMap { flatten(it) }.flatMap { texts(it) }

    /**
     * Returns only the node's own Text property as plain strings, or an empty list when it has
     * none.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    /**
     * Lays each Compose root out first, then returns the unmerged and the merged trees together,
     * so a node can appear once per tree. Searches match either tree, and callers that compare
     * collected texts use distinct().
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> { view.measureAndLayoutForTest(); flatten(view.semanticsOwner.unmergedRootSemanticsNode) + flatten(view.semanticsOwner.rootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth-first, with each parent listed before its children.
     */
    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }
}
