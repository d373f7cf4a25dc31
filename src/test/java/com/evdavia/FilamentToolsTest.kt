/*
 * Checks the Filament screen's tools tab against a MoonrakerStandIn whose StandInPrinter has a
 * three-tool multitool, with a SpoolmanStandIn attached as well. TLS trust, the CloudStandIn login
 * and the connection are set up the same way as in FilamentSpoolmanTest. The test waits for the
 * connection to report three tools, opens the Tools tab, finds the tool chips by their click
 * labels and taps T2. It then waits until first the printer object and then the app's toolchanger
 * state report tool 2. waitFor steps the main looper and lays out the Compose roots until a
 * condition holds or 15 seconds pass.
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
import app.core.AR
import app.core.AgentConfig
import app.core.AttestedAliasManager
import app.core.AuthStateViewModel
import app.core.AuthStateViewModelFactory
import app.core.Callback
import app.core.CloudConfig
import app.core.CloudSessionManager
import app.core.LoginChannel
import app.core.LoginRequest
import app.core.ModelSource
import app.core.NavDestination
import app.core.ValueProvider
import app.core.fetchLegalDocuments
import app.core.loginCoroutine
import com.evdavia.standins.CloudStandIn
import com.evdavia.standins.MoonrakerStandIn
import com.evdavia.standins.SpoolmanStandIn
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
 * The Filament screen's tools tab on a toolchanger printer: signed in, connected to a Moonraker
 * stand-in with a three-tool multitool, the tab shows the stand-in's tools; a tap on a tool sends
 * the tool change to the printer, whose active tool becomes that tool.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FilamentToolsTest {
    /**
     * Both servers are created in setUp and closed in tearDown, so each test starts with the
     * printer's initial tool state.
     */
    private lateinit var cloud: CloudStandIn
    private lateinit var moonraker: MoonrakerStandIn
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * activityRoot and vm are set by the test and read only by waitFor, for layout on each round
     * and for the timeout dump.
     */
    private var activityRoot: View? = null
    private var vm: AuthStateViewModel? = null

    @Before
    fun setUp() {
        // Trust is installed both through the javax.net.ssl properties and as the default
        // SSLContext, so clients configured from either source pick it up.
        val trust = StandInTls.get().writeTrustStore(File.createTempFile("standin", ".p12"))
        System.setProperty("javax.net.ssl.trustStore", trust.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", "standin")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        SSLContext.setDefault(StandInTls.get().clientContext())
        TestAndroidKeyStore.install()
        cloud = CloudStandIn().start()
        // enableMultitool(3) gives the printer tools 0 to 2, which the chip labels and the
        // toolCount check rely on.
        moonraker = MoonrakerStandIn(StandInPrinter().enableMultitool(3)).attachSpoolman(SpoolmanStandIn()).start()
        System.setProperty("evdavia.cloud.baseUrl", cloud.baseUrl)
        // Posts AndroidUiDispatcher's private dispatchCallback to its handler and its
        // choreographer by reflection, then advances the looper by one second so both posts run.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String): Any = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(main)
        val callback = field("dispatchCallback")
        (field("handler") as Handler).post(callback as Runnable)
        (field("choreographer") as Choreographer).postFrameCallback(callback as Choreographer.FrameCallback)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @After
    fun tearDown() {
        scope.cancel()
        System.clearProperty("evdavia.cloud.baseUrl")
        moonraker.close()
        cloud.close()
    }

    /**
     * Blocks until loginCoroutine returns; the Callback stores the token that the manager's
     * assertion provider then returns, and the fetched legal documents' version is passed to the
     * login.
     */
    private fun signIn() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val keys = AttestedAliasManager(context)
        var assertion: String? = null
        val manager = CloudSessionManager(context, CloudConfig(cloud.baseUrl, "Robolectric", "Android 15"), keys, {}, { assertion })
        val access = ModelSource(context, scope, manager.instanceId, AR { keys }, Any(),
            Callback { token -> assertion = token as String }, Any(), ValueProvider { "" })
        BehindAccessCheck.enter(access)
        val documents = manager.fetchLegalDocuments()
        manager.loginCoroutine(documents.version, LoginRequest(LoginChannel.QQ, mapOf("accessToken" to "qq-access-token-1")))
    }

    @Test
    fun toolsOfTheToolchangerShowAndATapChangesTheActiveTool() {
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        activityRoot = root
        val viewModel = AuthStateViewModelFactory.of(activity)
        vm = viewModel
        viewModel.connection.setBaseUrl(moonraker.baseUrl)
        viewModel.printerManager.applyProfile(AgentConfig(id = "p1", name = "Bench printer", baseUrl = moonraker.baseUrl))
        // Both the connected flag and a tool count of 3 must hold, so the tab is opened only after
        // the toolchanger has been reported.
        waitFor("connected with the toolchanger") {
            viewModel.connection.currentState().let { it.snapshot?.connected == true && it.toolchanger?.toolCount == 3 }
        }

        click(byText(root, activity.getString(NavDestination.Filament.labelRes)))
        waitFor("tools tab") { nodes(root).any { tag(it) == "filament-workbench-tab-Tools" } }
        // Uses the unmerged tree, because the tab's test tag may sit below the merged clickable
        // node.
        click(nodes(root).first { tag(it) == "filament-workbench-tab-Tools" })
        // Each of the stand-in's tools is a chip that selects it.
        waitFor("tool chips") { toolLabels(root).containsAll(listOf("选择 T0", "选择 T1", "选择 T2")) }
        // The printer is on tool 0 before any tap, so reaching 2 later cannot be leftover state.
        assertEquals(0, moonraker.printer.currentTool)

        // The chip is found by its OnClick action label, not by its text.
        click(nodes(root).first { it.config.getOrNull(SemanticsActions.OnClick)?.label == "选择 T2" })
        // The printer-side change is awaited first, then the app's state, which must follow it.
        waitFor("the printer's active tool") { moonraker.printer.currentTool == 2 }
        waitFor("the app's active tool") { viewModel.connection.currentState().toolchanger?.currentTool == 2 }
    }

    /**
     * Keeps click labels that start with the tool prefix; nodes without OnClick or with a null
     * label are dropped.
     */
    private fun toolLabels(root: View): List<String> =
        nodes(root).mapNotNull { it.config.getOrNull(SemanticsActions.OnClick)?.label?.takeIf { l -> l.startsWith("选择 T") } }

    /**
     * Polls for up to 15 seconds of wall time; each round advances 16 ms of looper time, lays out
     * the Compose roots, tests the condition, then sleeps 50 ms.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            // Advancing the main looper's clock lets the Choreographer run frames: layout (and the
            // subcompositions that happen in it, such as BoxWithConstraints's) follows composition.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            activityRoot?.let { composeRoots(it).forEach { root -> root.measureAndLayoutForTest() } }
            if (condition()) return
            Thread.sleep(50)
        }
        val r = activityRoot ?: throw AssertionError("timed out waiting for $what")
        // The dump lists each node as texts joined by | with its tag, then the printer's current
        // tool and the app's toolchanger state; vm?. prints null rather than throwing when vm is
        // unset.
        throw AssertionError("timed out waiting for $what: " + nodes(r).map { texts(it).joinToString("|") + "<" + tag(it) + ">" } +
            " tool=" + moonraker.printer.currentTool + " state=" + vm?.connection?.currentState()?.toolchanger)
    }

    private fun tag(node: SemanticsNode): String? = node.config.getOrNull(SemanticsProperties.TestTag)

    /**
     * Matches a clickable merged node whose only text is exactly the given one; first throws if
     * there is none.
     */
    private fun byText(root: View, text: String): SemanticsNode =
        mergedNodes(root).first { texts(it) == listOf(text) && it.config.getOrNull(SemanticsActions.OnClick) != null }

    /**
     * Unlike byTag, this does not record activityRoot; the test sets it before the first waitFor.
     */
    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    /**
     * Walks the view tree depth-first and collects each Compose host without descending into it.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The merged tree (a tab is one node with its label), for finding a tab by its text. */
    private fun mergedNodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> { view.measureAndLayoutForTest(); flatten(view.semanticsOwner.rootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { mergedNodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The unmerged tree: every node of the page, also inside a clickable row. */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> { view.measureAndLayoutForTest(); flatten(view.semanticsOwner.unmergedRootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order: the node first, then each child's subtree in order.
     */
    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }
}
