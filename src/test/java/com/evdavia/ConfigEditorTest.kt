/*
 * Drives the printer config editor end to end under Robolectric. openEditor signs in to
 * CloudStandIn, starts MainActivity, points the session at MoonrakerStandIn and walks Settings to
 * the file list, and openFile picks a file and waits for its OfflineWebView. No script runs, so
 * ready, edit and answerGetValue act as the page through the WebView shadow. Each of them asserts
 * the exact JavaScript the app evaluated last, so calls must follow the app's order: ready after
 * the page appears, and answerGetValue only after a save click. The printer's copy is read back
 * over HTTP, and lookups search every window's semantics, laid out again on each waitFor round.
 */
package com.evdavia

import android.os.Handler
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import app.core.MoonrakerClient
import app.core.NavDestination
import app.core.OfflineWebView
import app.core.PrinterSessionState
import app.core.ValueProvider
import app.core.WebChangeBridge
import app.core.fetchLegalDocuments
import app.core.loginCoroutine
import app.core.writeFile
import com.evdavia.standins.CloudStandIn
import com.evdavia.standins.MoonrakerStandIn
import com.evdavia.standins.StandInTls
import java.io.File
import java.net.URL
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The printer config editor from Settings › 打印机 › 配置编辑器, from MainActivity with the printer on the Moonraker
 * stand-in: the editor lists the printer's .cfg files and opens one in its page (WebViewFactory kind 1). Robolectric runs
 * no JavaScript, so the test plays the page: its title signals ready, PrintDeckEditorBridge.onChanged reports an edit and
 * the answer to getValue gives the edited text, as the page in src/main/assets/configeditor does.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigEditorTest {
    /**
     * Started in setUp and closed in tearDown, once for each test.
     */
    private lateinit var cloud: CloudStandIn
    private lateinit var moonraker: MoonrakerStandIn
    /**
     * Handed to ModelSource in signIn and cancelled in tearDown, so coroutines started through it
     * end with the test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before
    fun setUp() {
        // The trust store and the default SSLContext are set before any server starts or any
        // connection opens, so HTTPS from the app and from URL.readText accepts the StandInTls
        // certificate.
        val trust = StandInTls.get().writeTrustStore(File.createTempFile("standin", ".p12"))
        System.setProperty("javax.net.ssl.trustStore", trust.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", "standin")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        SSLContext.setDefault(StandInTls.get().clientContext())
        // Installed before signIn builds its AttestedAliasManager.
        TestAndroidKeyStore.install()
        cloud = CloudStandIn().start()
        moonraker = MoonrakerStandIn().start()
        // Set before MainActivity is built and cleared in tearDown, so the value holds for this
        // test only.
        System.setProperty("evdavia.cloud.baseUrl", cloud.baseUrl)
        // Runs last, once both servers are up, so that a dispatch lost in an earlier test cannot
        // hold back this test's first composition.
        restartComposeMainDispatcher()
    }

    /** AndroidUiDispatcher.Main is one object for the JVM; a dispatch lost by an earlier test is posted again (see MainNavigationTest). */
    private fun restartComposeMainDispatcher() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String): Any = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(main)
        // The private callback is both a Runnable and a FrameCallback, so it is posted on the
        // handler and on the choreographer. The looper then runs up to a second of clock time so
        // that it fires.
        val callback = field("dispatchCallback")
        (field("handler") as Handler).post(callback as Runnable)
        (field("choreographer") as Choreographer).postFrameCallback(callback as Choreographer.FrameCallback)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @After
    fun tearDown() {
        // Cancelled before the servers close.
        scope.cancel()
        System.clearProperty("evdavia.cloud.baseUrl")
        moonraker.close()
        cloud.close()
    }

    /**
     * Logs in on the QQ channel, blocking until it is done, so that a session exists before
     * MainActivity is built. The manager's lambda reads the local assertion, which the ModelSource
     * Callback sets to each token it receives, so the two are linked through that variable.
     * BehindAccessCheck.enter runs before the login starts.
     */
    private fun signIn() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val keys = AttestedAliasManager(context)
        var assertion: String? = null
        val manager = CloudSessionManager(context, CloudConfig(cloud.baseUrl, "Robolectric", "Android 15"), keys, {}, { assertion })
        val access = ModelSource(context, scope, manager.instanceId, AR { keys }, Any(),
            Callback { token -> assertion = token as String }, Any(), ValueProvider { "" })
        BehindAccessCheck.enter(access)
        // The accepted legal version comes from fetchLegalDocuments on the same manager, just
        // before loginCoroutine.
        manager.loginCoroutine(manager.fetchLegalDocuments().version, LoginRequest(LoginChannel.QQ, mapOf("accessToken" to "qq-access-token-1")))
    }

    @Test
    fun anEditedFileIsSavedToThePrinter() {
        val activity = openEditor()
        val original = printerFile("printer.cfg")
        val page = openFile("printer.cfg", original)
        // Example: a line 'max_velocity: 300' becomes 'max_velocity: 250' and every other byte is
        // kept, so the read-back below compares the whole file.
        val edited = original.replace("max_velocity: 300", "max_velocity: 250")
        edit(page)
        assertTrue(texts().toString(), waitFor { texts().contains("未保存 · printer.cfg") })

        // The save click makes the app evaluate getValue. answerGetValue first asserts that this
        // happened and then answers, so the two calls must stay in this order.
        click(tagged("config-editor-save"))
        answerGetValue(page, edited)
        assertTrue(texts().toString(), waitFor { texts().contains("配置已保存") })
        // Read straight from the printer over HTTP, not from the app, so this shows the write
        // reached the printer.
        assertEquals(edited, printerFile("printer.cfg"))
        assertTrue(texts().contains("printer.cfg") && !texts().contains("未保存 · printer.cfg"))
        activity.finish()
    }

    @Test
    fun aFileChangedOnThePrinterIsAConflictAndUnsavedChangesAreAskedFor() {
        val activity = openEditor()
        val original = printerFile("printer.cfg")
        val page = openFile("printer.cfg", original)
        edit(page)
        // Someone else changes the file on the printer after it was opened: the save is refused.
        val theirs = original + "\n# theirs\n"
        // Written outside the app with its own MoonrakerClient, after the editor has read its copy
        // and before the save.
        runBlocking { MoonrakerClient(moonraker.baseUrl).writeFile("", "printer.cfg", theirs.toByteArray(Charsets.UTF_8)) }
        click(tagged("config-editor-save"))
        // The page answers with a different text ending in '# mine'. The printer still holding
        // theirs, checked below, shows the refused save wrote nothing.
        answerGetValue(page, original + "\n# mine\n")
        assertTrue(texts().toString(), waitFor { texts().any { it.startsWith("保存冲突") } })
        assertEquals(theirs, printerFile("printer.cfg"))

        // 重试 loads the printer's text again in a new editor page.
        click(button("重试"))
        // The reload adds a page whose tag starts with 'printer.cfg:2', that is, the file and
        // revision 2 in the key openFile describes. waitForPage takes the last match, so the new
        // page is used even if the old one is still attached.
        val reloaded = waitForPage("printer.cfg:2")
        // ready asserts that the reloaded page is given theirs, the text now on the printer.
        ready(reloaded, theirs)

        // Another file while this one has unsaved changes: the editor asks first, and the file stays until the answer.
        edit(reloaded)
        assertTrue(waitFor { texts().contains("未保存 · printer.cfg") })
        // A back press while changes are unsaved shows the prompt instead of leaving the file.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(texts().toString(), waitFor { texts().contains("当前文件有未保存的修改，放弃修改？") })
        click(button("继续编辑"))
        // After 继续编辑 the prompt is gone and the unsaved mark remains, so that choice keeps both
        // the file and its edits.
        assertTrue(waitFor { !texts().contains("当前文件有未保存的修改，放弃修改？") && texts().contains("未保存 · printer.cfg") })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(waitFor { texts().contains("当前文件有未保存的修改，放弃修改？") })
        click(button("放弃修改"))
        // After 放弃修改 the file list is shown again, so openFile can pick macros.cfg, whose page key
        // starts with 'macros.cfg:'.
        openFile("macros.cfg", printerFile("macros.cfg"))
        assertTrue(texts().contains("macros.cfg"))
        activity.finish()
    }

    // ---------------------------------------------------------------- the editor

    /** Signs in, connects the printer and opens Settings › 打印机 › 配置编辑器, which lists the printer's .cfg files. */
    private fun openEditor(): MainActivity {
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // On failure the error carries every visible text and StartDiagnostics.describe(activity),
        // for a start that never reaches home-hero.
        if (!waitFor { nodes().any { tag(it) == "home-hero" } }) throw AssertionError("no home: ${texts()}; ${StartDiagnostics.describe(activity)}")
        connect(activity, "p1")
        // The Settings button is found by its exact label, read from the same string resource the
        // destination names.
        click(button(activity.getString(NavDestination.Settings.labelRes)))
        click(tagged("settings-workbench-section-PRINTER"))
        assertTrue(texts().toString(), waitFor { texts().contains("编辑现有 .cfg 文件") })
        click(tagged("settings-workbench-row-config-editor"))
        assertTrue(texts().toString(), waitFor { texts().containsAll(listOf("配置编辑器", "printer.cfg", "macros.cfg")) })
        // Checked only after the list has loaded, so a missing moonraker.conf shows the list holds
        // .cfg names, not that it is still empty.
        assertTrue(!texts().contains("moonraker.conf"))
        return activity
    }

    /** Chooses [name] in the file list; its editor page (keyed by the file and its revision) is given [text] once ready. */
    private fun openFile(name: String, text: String): OfflineWebView {
        // Takes the first node whose own text is exactly the file name and that has a click
        // action. A title or label that shows the name without OnClick is passed over.
        click(nodes().first { texts(it) == listOf(name) && it.config.getOrNull(SemanticsActions.OnClick) != null })
        // The trailing colon limits the match to this file's keys, whatever revision follows:
        // 'printer.cfg:' matches 'printer.cfg:1'.
        val page = waitForPage("$name:")
        ready(page, text)
        return page
    }

    private fun waitForPage(key: String): OfflineWebView {
        var page: OfflineWebView? = null
        // Polls until some page's tag starts with key. lastOrNull takes the last match in window
        // and child order, and a null tag never matches.
        assertTrue("no editor page $key", waitFor { page = webViews().lastOrNull { (it.tag as String?)?.startsWith(key) == true }; page != null })
        return page!!
    }

    /** The page's title signal: the editor is ready, and the app gives it the file's text. */
    private fun ready(page: OfflineWebView, text: String) {
        // Fires the title signal through the shadow's WebChromeClient, as the page would on load,
        // then idles so the app can evaluate its reply.
        shadowOf(page).webChromeClient.onReceivedTitle(page, "printdeck-config-ready")
        ShadowLooper.idleMainLooper()
        // JSONObject.quote turns the text into a JS string literal, so a line break becomes \n and
        // a quote becomes \". The expected call therefore has to match the app's escaping exactly.
        assertEquals("window.PrintDeckEditor?.setValue(" + JSONObject.quote(text) + ")", shadowOf(page).lastEvaluatedJavascript)
    }

    /** An edit in the page, reported through the page's bridge. */
    private fun edit(page: OfflineWebView) {
        (shadowOf(page).getJavascriptInterface("PrintDeckEditorBridge") as WebChangeBridge).onChanged()
        // Idled so the app handles the change report before the test looks for the unsaved mark.
        ShadowLooper.idleMainLooper()
    }

    /** The page's answer to the app's getValue: the editor's text as a JSON string. */
    private fun answerGetValue(page: OfflineWebView, text: String) {
        // The app's last call must be the request for the text. evaluateJavascript hands its
        // callback the result JSON-encoded, so the answer is quoted the same way.
        assertEquals("window.PrintDeckEditor?.getValue?.()", shadowOf(page).lastEvaluatedJavascript)
        shadowOf(page).lastEvaluatedJavascriptCallback.onReceiveValue(JSONObject.quote(text))
        ShadowLooper.idleMainLooper()
    }

    /**
     * Reads the file from the printer's config root over HTTP, giving the printer's copy, not the
     * editor's.
     */
    private fun printerFile(path: String): String = URL("${moonraker.baseUrl}/server/files/config/$path").readText()

    @Suppress("UNCHECKED_CAST")
    private fun webViews(): List<OfflineWebView> {
        // WindowManagerGlobal's mViews lists the root view of each window the app has added,
        // dialogs included. toList copies that list before the walk.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        fun find(view: View): List<OfflineWebView> = when (view) {
            is OfflineWebView -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it)) }
            else -> emptyList()
        }
        return views.toList().flatMap { find(it) }
    }

    /** The node tagged [tag], or its first clickable descendant. */
    private fun tagged(tag: String): SemanticsNode {
        // Waits for the tag, then returns the node itself if it has OnClick, or else the first
        // descendant that does. first throws when no node in the subtree has one.
        assertTrue("no $tag in ${texts()}", waitFor { nodes().any { tag(it) == tag } })
        val node = nodes().first { tag(it) == tag }
        return flatten(node).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
    }

    /** Makes [id] the active printer on the Moonraker stand-in, as choosing it on the home page does. */
    private fun connect(activity: MainActivity, id: String) {
        // The activity's own AuthStateViewModel, the instance its screens read.
        val viewModel = ViewModelProvider(activity)[AuthStateViewModel::class.java]
        val profile = AgentConfig(id = id, name = "Bench printer", baseUrl = moonraker.baseUrl)
        // Rebuilds the session state from the current one: the one-profile list and id replace the
        // current values, and defaults replace a null snapshot, heater configuration or job queue.
        // All other fields are passed on from the current state.
        viewModel.connection.updateState {
            PrinterSessionState.copy(it, listOf(profile), id, it.printerHeroImages, it.profileSelectionGeneration, it.operationGeneration, it.snapshot ?: app.core.PrinterSnapshot(), it.lastStatusObservedAtMillis, it.announcements, it.announcementLoadState, it.announcementError, it.announcementChangeRevision, it.machineDiagnosticChangeRevision, it.realtimeHealth, it.heaterConfiguration ?: app.core.ConnectionSettings(), it.temperatureHistory, it.files, it.filesLoadState, it.filesError, it.jobQueue ?: app.core.JobQueue(), it.jobQueueLoadState, it.jobQueueError, it.jobQueueChangeRevision, it.printHistory, it.printHistoryLoadState, it.printHistoryError, it.printHistoryChangeRevision, it.timelapses, it.timelapsesLoadState, it.timelapsesError, it.webcams?.let { l -> java.util.ArrayList(l) }, it.toolchanger, it.activeSpoolId, it.spoolmanConnected, it.filamentPageVisible, it.controlCardPreferences, it.portraitControlCardPreferences, it.busy, it.emergencyStopButtonMode, it.motionControlMode, it.localMotionRevision, it.emergencyStopInFlight, it.klipperRecoveryInFlight, it.lastCommandError, it.bedMeshPersistencePending, it.connectionRoute, it.coordinatedConnectionState, it.configBackupSummary, it.configRestoreInProgress, it.configBackupInProgress, it.configBackupError, it.remoteGcodePolicyEnabled, it.remoteGcodePolicyBusy, it.remoteGcodePolicyError, it.transportCapabilities, it.messages, it.consoleMacros, it.macroCatalog, it.filePageVisible, it.selectedFileRoot, -1 and 1.inv() and (1 shl 1).inv() and (1 shl 5).inv() and (1 shl 13).inv() and (1 shl 18).inv(), -1)
        }
        // The base URL and profile are applied after the state update, and the wait below ends
        // only once the snapshot reports connected.
        viewModel.connection.setBaseUrl(moonraker.baseUrl)
        viewModel.printerManager.applyProfile(profile)
        assertTrue(waitFor { viewModel.connection.currentState().snapshot?.connected == true })
    }

    /**
     * Lets the main looper and the IO requests run until the condition holds (10 s at most); each round moves the looper's
     * clock a frame on and lays the Compose roots out (a lazy list composes its rows only when it is measured).
     */
    private fun waitFor(condition: () -> Boolean): Boolean {
        // Each round advances the looper 16 ms, lays out every Compose root, checks the condition
        // and sleeps 50 ms so IO threads can answer. After 400 rounds, one last check gives the
        // result.
        repeat(400) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            composeRoots().forEach { it.measureAndLayoutForTest() }
            if (condition()) return true
            Thread.sleep(50)
        }
        return condition()
    }

    private fun click(node: SemanticsNode) {
        // Calls the click action directly, with no touch event, so bounds and hit testing are not
        // exercised. A node without the action fails on the get or on !!.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun button(label: String): SemanticsNode =
        nodes().firstOrNull { texts(it) == listOf(label) && it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: throw AssertionError("no button $label in ${texts()}")

    private fun tag(node: SemanticsNode): String? = node.config.getOrNull(SemanticsProperties.TestTag)

    /**
     * Own texts of every merged node in every window. A merged node also carries its merged
     * children's texts, so a button's label shows on the button.
     */
    private fun texts(): List<String> = nodes().flatMap { texts(it) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    /** The Compose roots of the open windows (as ConsoleScreenTest finds them). */
    @Suppress("UNCHECKED_CAST")
    private fun composeRoots(): List<ViewRootForTest> {
        // Same window walk as webViews, collecting each Compose root so waitFor can lay it out.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        return views.toList().flatMap { roots(it) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun nodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        return views.toList().flatMap { nodes(it) }
    }

    /**
     * Lays the root out before reading semantics, so lazy rows are composed and present in the
     * tree.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> { view.measureAndLayoutForTest(); flatten(view.semanticsOwner.rootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth-first, each node before its children.
     */
    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }
}
