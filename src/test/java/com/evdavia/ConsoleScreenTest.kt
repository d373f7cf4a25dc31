/*
 * Exercises the G-code console of MainActivity against MoonrakerStandIn. Each test signs in to
 * CloudStandIn, reopens MainActivity on the dashboard by rewriting its saved back stack, and
 * connects printer p1. It then uses the console through semantics actions and real touches, or
 * sends through Connection.sendConsoleCommand, and checks the printer's objects or gcode store and
 * the texts shown. Lookups cover every window's semantics tree: merged when a clickable node is
 * wanted, unmerged otherwise. waitFor lays the Compose roots out on each poll, so lazily composed
 * rows and subcompositions appear.
 */
package com.evdavia

import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation3.runtime.NavBackStack
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.savedstate.serialization.decodeFromSavedState
import app.core.AR
import app.core.AgentConfig
import app.core.AttestedAliasManager
import app.core.AuthStateViewModelFactory
import app.core.Callback
import app.core.CloudConfig
import app.core.CloudSessionManager
import app.core.ComposeLambda
import app.core.DashboardDestination
import app.core.DestinationSerializer
import app.core.HomeScreen
import app.core.LoginChannel
import app.core.LoginRequest
import app.core.MethodCommand
import app.core.PrinterConnectionManager
import app.core.PrinterReadyState
import app.core.Succeeded
import app.core.AgentChecks2
import app.core.ModelSource
import app.core.ScreenHelpers
import app.core.SerializersRegistry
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
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The G-code console from MainActivity against the Moonraker stand-in: commands and macros sent from it reach the
 * printer, and the console's history and the dashboard's console card show them and their replies.
 */
@RunWith(RobolectricTestRunner::class)
class ConsoleScreenTest {
    private lateinit var cloud: CloudStandIn
    private lateinit var moonraker: MoonrakerStandIn
    /**
     * Handed to ModelSource in signIn and cancelled in tearDown.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before
    fun setUp() {
        // Trust setup comes before any server starts or connection opens, so HTTPS to both servers
        // accepts the StandInTls certificate.
        val trust = StandInTls.get().writeTrustStore(File.createTempFile("standin", ".p12"))
        System.setProperty("javax.net.ssl.trustStore", trust.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", "standin")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        SSLContext.setDefault(StandInTls.get().clientContext())
        TestAndroidKeyStore.install()
        cloud = CloudStandIn().start()
        moonraker = MoonrakerStandIn().start()
        // Set before MainActivity is built and cleared in tearDown.
        System.setProperty("evdavia.cloud.baseUrl", cloud.baseUrl)
        restartComposeMainDispatcher()
    }

    /** As in MainNavigationTest: post AndroidUiDispatcher.Main's callback again after an earlier test. */
    private fun restartComposeMainDispatcher() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String): Any = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(main)
        // The callback is posted to both the handler and the choreographer, then the looper runs
        // up to a second of clock time so that it fires.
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

    @Test
    fun aCommandTypedInTheConsoleReachesThePrinterAndShowsInItsHistory() {
        // Types M104 S205 in the console and checks three things: the extruder target on the
        // printer, the '> M104 S205' history line and the cleared input.
        signIn()
        val activity = openDashboard()
        val root = activity.window.decorView
        val viewModel = AuthStateViewModelFactory.of(activity)
        viewModel.connection.setConfigs(listOf(AgentConfig(id = "p1", name = "Bench printer", baseUrl = moonraker.baseUrl)))
        viewModel.connection.setActiveId("p1")
        ScreenHelpers.ensureRefreshed(viewModel)
        // takeIf turns a false connected flag into null, so waitFor keeps polling until the
        // connection is up.
        assertNotNull("not connected", waitFor { viewModel.connection.currentState().snapshot?.connected?.takeIf { it } })

        // The macro card opens the console.
        click(waitFor { tagged(root, "card-macros", clickable = true) })
        assertNotNull("no console: ${texts(root)}", waitFor { tagged(root, "console-screen") })
        assertNotNull("no header: ${texts(root)}", waitFor { node(root, "控制台") })

        // Fires the field's SetText action with the whole command before send is clicked.
        setText(root, "console-input", "M104 S205")
        click(waitFor { tagged(root, "console-send", clickable = true) })
        // M104 S205 sets the extruder target, so 205.0 on the printer's extruder object shows the
        // command reached it.
        assertNotNull("command not received", waitFor { heaterTarget("extruder").takeIf { it == 205.0 } })
        // Looks for the exact history line among the texts under console-lines.
        assertNotNull("not in history: ${texts(root)}", waitFor { tagged(root, "console-lines")?.let { n -> texts(n).firstOrNull { it == "> M104 S205" } } })
        // The input is cleared for the next command.
        assertTrue(texts(tagged(root, "console-input")!!).none { it == "M104 S205" })
    }

    /** The dashboard's console card (ControlDashboardRenderer kind 0) shows a console command's reply. */
    @Test
    fun theConsoleCardShowsTheReplyToACommandSentFromTheConsole() {
        // Sends M114 and waits for the card to show a position line: one starting with 'X:' and
        // holding ' E:'.
        signIn()
        val activity = openDashboard()
        val root = activity.window.decorView
        val viewModel = AuthStateViewModelFactory.of(activity)
        viewModel.connection.setConfigs(listOf(AgentConfig(id = "p1", name = "Bench printer", baseUrl = moonraker.baseUrl)))
        viewModel.connection.setActiveId("p1")
        ScreenHelpers.ensureRefreshed(viewModel)
        assertNotNull("not connected", waitFor { viewModel.connection.currentState().snapshot?.connected?.takeIf { it } })

        // The console's send (ConsoleSendAction) goes through Connection.sendConsoleCommand.
        assertTrue(runBlocking { viewModel.connection.sendConsoleCommand("M114") })
        assertNotNull("no reply on the card: ${texts(root)}", waitFor {
            tagged(root, "card-macros")?.let { n -> texts(n).firstOrNull { it.startsWith("X:") && it.contains(" E:") } }
        })
    }

    /**
     * The console's macro panel (DeckComposable's macro card over ListItemsBuilder's rows): on
     * this narrow window it folds behind the layout's macro button; it lists the printer's macros (its gcode_macro
     * objects), each row visible under the search field, and a tap on a row runs the macro. Its search (搜索宏) keeps the macros whose name holds the query, or says
     * none matches.
     */
    @Test
    fun aMacroTappedInTheConsoleRunsOnThePrinter() {
        signIn()
        val activity = openDashboard()
        val root = activity.window.decorView
        val viewModel = AuthStateViewModelFactory.of(activity)
        viewModel.connection.setConfigs(listOf(AgentConfig(id = "p1", name = "Bench printer", baseUrl = moonraker.baseUrl)))
        viewModel.connection.setActiveId("p1")
        ScreenHelpers.ensureRefreshed(viewModel)
        assertNotNull("not connected", waitFor { viewModel.connection.currentState().snapshot?.connected?.takeIf { it } })

        click(waitFor { tagged(root, "card-macros", clickable = true) })
        // Found by its exact text '宏命令 · 2' in the merged tree, where the button carries its
        // label.
        click(waitFor { node(root, "宏命令 · 2", clickable = true) })
        val panel = waitFor { tagged(root, "console-macros") }
        assertNotNull("no macro panel: ${texts(root)}", panel)
        assertTrue(texts(panel!!).contains("宏"))
        assertTrue(texts(panel).contains("搜索宏"))
        // Each row stands in the dialog at a readable height, under the one-line search field, and takes a tap.
        listOf("PARK", "PRINT_START").forEach { assertShown(root, panel, "macro-item-$it") }
        // A real touch at the row's centre, so it reaches the row only where assertShown found it
        // drawn.
        tap("macro-item-PARK")
        // gcodeStore is read while holding the printer object's monitor. takeIf turns false into
        // null so waitFor keeps polling.
        assertNotNull("PARK not run", waitFor { synchronized(moonraker.printer) { moonraker.printer.gcodeStore.any { it.optString("message") == "PARK" } }.takeIf { it } })
        // 'calibrate' matches neither macro name, so the empty notice shows and PRINT_START's row
        // is gone.
        setText(root, "console-macro-search", "calibrate")
        assertNotNull("shown: ${texts(root)}", waitFor { node(root, "没有匹配的宏") })
        assertNull(tagged(root, "macro-item-PRINT_START"))
        // 'start' matches PRINT_START only when case is ignored, which the check below requires.
        setText(root, "console-macro-search", "start")
        assertShown(root, tagged(root, "console-macros")!!, "macro-item-PRINT_START")
        tap("macro-item-PRINT_START")
        assertNotNull("macro not run", waitFor { synchronized(moonraker.printer) { moonraker.printer.gcodeStore.any { it.optString("message") == "PRINT_START" } }.takeIf { it } })
    }

    /**
     * Checks layout, not just presence. The row is at least 24 px high, the search field is under
     * 100 px, and the row starts at or below the field's bottom and ends within the panel.
     * Example: with the search at 0–56 and the panel ending at 600, a row at 60–108 passes.
     */
    private fun assertShown(root: View, panel: SemanticsNode, tag: String) {
        val row = waitFor { tagged(root, tag, clickable = true) }!!.boundsInRoot
        val search = tagged(root, "console-macro-search")!!.boundsInRoot
        assertTrue("$tag at $row, search $search, panel ${panel.boundsInRoot}", row.height >= 24f && search.height < 100f &&
            row.top >= search.bottom && row.bottom <= panel.boundsInRoot.bottom)
    }

    /** A touch (down, then up) at the middle of the node tagged [tag], in the window that shows it. */
    private fun tap(tag: String) {
        // Picks the first window whose tree holds the tag, laying each window out first, since the
        // panel may sit in a dialog window. The centre is then in that window's coordinates, where
        // its view dispatches the touch.
        val window = composeRoots().first { r -> r.measureAndLayoutForTest(); flatten(r.semanticsOwner.rootSemanticsNode).any { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
        val center = flatten(window.semanticsOwner.rootSemanticsNode).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.boundsInRoot.center
        val down = SystemClock.uptimeMillis()
        // Down and up 50 ms apart at the same point make a plain tap.
        window.view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, center.x, center.y, 0))
        window.view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, center.x, center.y, 0))
        ShadowLooper.idleMainLooper()
    }

    /**
     * The named object's current target on MoonrakerStandIn.
     */
    private fun heaterTarget(name: String): Double = moonraker.printer.`object`(name).getDouble("target")

    private fun toolhead() = moonraker.printer.`object`("toolhead")

    /** Signs in with QQ against the stand-in; the kept session is what MainActivity's session manager restores. */
    private fun signIn() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val keys = AttestedAliasManager(context)
        var assertion: String? = null
        // The manager reads assertion through its lambda, and the ModelSource Callback stores each
        // token it receives there, so the two are linked through this local.
        val manager = CloudSessionManager(context, CloudConfig(cloud.baseUrl, "Robolectric", "Android 15"), keys, {}, { assertion })
        val access = ModelSource(context, scope, manager.instanceId, AR { keys }, Any(),
            Callback { token -> assertion = token as String }, Any(), ValueProvider { "" })
        BehindAccessCheck.enter(access)
        // The accepted version comes from fetchLegalDocuments on the same manager. runBlocking
        // returns only once the login completes.
        manager.loginCoroutine(manager.fetchLegalDocuments().version, LoginRequest(LoginChannel.QQ, mapOf("accessToken" to "qq-access-token-dash")))
    }

    /** Opens MainActivity on the dashboard, as it restores a saved back stack (home, dashboard). */
    private fun openDashboard(): MainActivity {
        // This first activity serves only to produce a saved state to rewrite.
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        // The back stack is saved only once the signed-in scaffold is up (the session restores off the main thread).
        assertNotNull("no home", waitFor { tagged(first.get().window.decorView, "home-hero") })
        val saved = Bundle()
        // The state is saved and the activity torn down. The bundle is then edited so the second
        // build restores the dashboard.
        first.saveInstanceState(saved)
        first.pause().stop().destroy()
        // Decodes each candidate bundle in the lambda below, to recognise the saved back stack.
        val serializer = DestinationSerializer(SerializersRegistry(), 1)
        val codec = SavedStateConfiguration.DEFAULT
        // A scope that accepts every value, so the stack can be encoded outside composition.
        val saverScope = object : SaverScope {
            override fun canBeSaved(value: Any) = true
        }
        val stack = NavBackStack(HomeScreen.INSTANCE, DashboardDestination.INSTANCE)
        @Suppress("UNUSED_VARIABLE") val save = ComposeLambda(20, serializer, codec)
        // The back stack (HomeScreen, DashboardDestination) encoded as a Bundle, to take the place
        // of the one found.
        val encoded = saverScope.save(stack) as Bundle
        // Each nested bundle is offered to the lambda. The one that decodes to a list starting
        // with HomeScreen is the saved back stack and is replaced, while bundles that fail to
        // decode or decode to something else are left as they are.
        assertTrue("no saved back stack", replaceBackStack(saved) { bundle ->
            val decoded = runCatching { decodeFromSavedState(serializer, bundle, codec) }.getOrNull()
            if (decoded is List<*> && decoded.firstOrNull() == HomeScreen.INSTANCE) encoded else null
        })
        // Built from the edited bundle, so it restores home with the dashboard on top.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(saved).get()
        ShadowLooper.idleMainLooper()
        assertNotNull("no dashboard", waitFor { tagged(activity.window.decorView, "dashboard") })
        return activity
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    private fun replaceBackStack(bundle: Bundle, replacement: (Bundle) -> Bundle?): Boolean {
        // Depth-first over the bundle's keys. A Bundle value is offered to replacement and, if
        // declined, searched inside. A Bundle held in an ArrayList is replaced in that list. The
        // walk stops at the first replacement and returns true, returns false if none is found,
        // and skips values of any other type.
        for (key in bundle.keySet().toList()) {
            when (val value = bundle.get(key)) {
                is Bundle -> {
                    val next = replacement(value)
                    if (next != null) {
                        bundle.putBundle(key, next)
                        return true
                    }
                    if (replaceBackStack(value, replacement)) return true
                }
                is ArrayList<*> -> for (i in value.indices) {
                    val item = value[i] as? Bundle ?: continue
                    val next = replacement(item)
                    if (next != null) {
                        (value as ArrayList<Any?>)[i] = next
                        return true
                    }
                    if (replaceBackStack(item, replacement)) return true
                }
            }
        }
        return false
    }

    /**
     * Lets frames (a 16 ms step of the looper's clock each) run until [find] gives something, for up to 20 s (the
     * connection works off the main thread); layout, and the BoxWithConstraints subcomposition in it, follows composition.
     */
    private fun <T> waitFor(find: () -> T?): T? {
        // Polls for 20 s of wall time. Each round is a 16 ms looper step, a layout of every root,
        // the check and a 100 ms sleep. Returns the first non-null result, or null on timeout.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            composeRoots().forEach { it.measureAndLayoutForTest() }
            find()?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    /**
     * clickable picks the merged tree, where a button carries its label's text, and also requires
     * OnClick. The given text must be the node's only text.
     */
    private fun node(root: View, text: String, clickable: Boolean = false): SemanticsNode? = nodes(root, merged = clickable).firstOrNull {
        texts(it) == listOf(text) && (!clickable || it.config.getOrNull(SemanticsActions.OnClick) != null)
    }

    /**
     * Without clickable this searches the unmerged tree, where a tagged node stands alone. With
     * clickable it searches the merged tree but does not require OnClick.
     */
    private fun tagged(root: View, tag: String, clickable: Boolean = false): SemanticsNode? = nodes(root, merged = clickable).firstOrNull {
        it.config.getOrNull(SemanticsProperties.TestTag) == tag
    }

    private fun click(node: SemanticsNode?) {
        // An assertion failure, not a crash, when a wait found nothing.
        assertNotNull(node)
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun setText(root: View, tag: String, text: String) {
        val field = waitFor { tagged(root, tag) }
        assertNotNull("no field $tag", field)
        // The tag may sit on a wrapper; the first node in its subtree with SetText is the field
        // itself.
        val editable = flatten(field!!).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        editable.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ShadowLooper.idleMainLooper()
    }

    /**
     * Unmerged texts from every window, since root plays no part in the lookup.
     */
    private fun texts(root: View): List<String> = nodes(root).flatMap { texts(it) }

    /**
     * Texts of the node and all its descendants with duplicates removed, so a text merged into a
     * parent and also present on its child counts once.
     */
    private fun texts(node: SemanticsNode): List<String> =
        flatten(node).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }.distinct()

    /** Every window's nodes (the activity's and each dialog's): merged (a button with its label) or unmerged. */
    @Suppress("UNCHECKED_CAST")
    private fun nodes(@Suppress("UNUSED_PARAMETER") root: View, merged: Boolean = false): List<SemanticsNode> {
        // root is ignored. mViews gives the root view of each added window, dialogs included, and
        // toList copies the list before the walk.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        return views.toList().flatMap { viewNodes(it, merged) }
    }

    /**
     * Layout comes before the read, so subcomposed and lazy content is in the tree.
     */
    private fun viewNodes(view: View, merged: Boolean): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> { view.measureAndLayoutForTest(); flatten(if (merged) view.semanticsOwner.rootSemanticsNode else view.semanticsOwner.unmergedRootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { viewNodes(view.getChildAt(it), merged) }
        else -> emptyList()
    }

    @Suppress("UNCHECKED_CAST")
    private fun composeRoots(): List<ViewRootForTest> {
        // Every Compose root across all windows, used by waitFor and tap.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        return views.toList().flatMap { roots(it) }
    }

    /**
     * Depth-first, each node before its children.
     */
    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }
}
