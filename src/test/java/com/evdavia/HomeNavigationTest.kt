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
import androidx.compose.ui.text.AnnotatedString
import app.core.AR
import app.core.AgentConfig
import app.core.AttestedAliasManager
import app.core.AuthStateViewModelFactory
import app.core.Callback
import app.core.Card
import app.core.CardKind
import app.core.CloudConfig
import app.core.CloudSessionManager
import app.core.Connection
import app.core.ControlCardPreferences
import app.core.LoginChannel
import app.core.LoginRequest
import app.core.ModelSource
import app.core.PrinterSource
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
 * The ways between the screens from MainActivity: on Home the user adds the printer, the hero's
 * "choose a model" line opens the file list, back returns home, the hero opens the dashboard,
 * whose webcam card opens the camera page; after a restart the printer is still listed and connected without a tap.
 */
@RunWith(RobolectricTestRunner::class)
class HomeNavigationTest {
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
        restartComposeMainDispatcher()
    }

    /** As in MainNavigationTest: post AndroidUiDispatcher.Main's callback again after an earlier test. */
    private fun restartComposeMainDispatcher() {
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

    private fun signIn() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val keys = AttestedAliasManager(context)
        var assertion: String? = null
        val manager = CloudSessionManager(context, CloudConfig(cloud.baseUrl, "Robolectric", "Android 15"), keys, {}, { assertion })
        val access = ModelSource(context, scope, manager.instanceId, AR { keys }, Any(),
            Callback { token -> assertion = token as String }, Any(), ValueProvider { "" })
        BehindAccessCheck.enter(access)
        val documents = manager.fetchLegalDocuments()
        manager.loginCoroutine(documents.version, LoginRequest(LoginChannel.QQ, mapOf("accessToken" to "qq-access-token-nav")))
    }

    /** Adds the Moonraker stand-in on the Home tab and waits for its ready status. */
    private fun addPrinter(root: View) {
        assertNotNull("shown: ${texts(root)}", waitFor { node(root, "设备离线") })
        openAddPrinterForm(root)
        setText(root, "add-printer-name", "Bench printer")
        setText(root, "add-printer-url", moonraker.baseUrl)
        click(node(root, "添加", clickable = true))
        assertNotNull("no ready status: ${texts(root)}", waitFor { node(root, "设备就绪") })
    }

    @Test
    fun theHeroLineOpensTheFileList() {
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        layOut = root
        addPrinter(root)
        click(waitFor { tagged(root, "home-hero-files", clickable = true) })
        assertNull(tagged(root, "home-hero"))
        assertNotNull("no files: ${texts(root)}", waitFor { node(root, "calibration_cube.gcode") })
        activity.onBackPressedDispatcher.onBackPressed()
        assertNotNull("not home: ${texts(root)}", waitFor { node(root, "设备就绪") })
        assertNull(node(root, "calibration_cube.gcode"))
    }

    @Test
    fun homeOpensTheDashboardAndTheCameraAndKeepsThePrinter() {
        signIn()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        ShadowLooper.idleMainLooper()
        var root = activity.window.decorView
        layOut = root
        addPrinter(root)

        // A dashboard layout with the device status card (as the user placed it), which opens the camera; the hero opens the dashboard.
        val connection = AuthStateViewModelFactory.of(activity).connection
        val prefs = connection.currentState().controlCardPreferences
        connection.setPreferences(ControlCardPreferences.copy(prefs, false, null, null, null, null, null, null,
            listOf(Card("camera-1", CardKind.DEVICE_STATUS, null, null, 0)), null, 1023 and (1 shl 7).inv()))
        click(waitFor { tagged(root, "home-hero-dashboard", clickable = true) })
        assertNotNull("no dashboard: ${texts(root)}", waitFor { tagged(root, "dashboard") })
        click(waitFor { tagged(root, "card-camera", clickable = true) })
        // The camera page: the live view of the printer's camera, in place of the dashboard.
        assertNotNull("no camera page: ${texts(root)}", waitFor { node(root, "实时画面") })
        assertNull(tagged(root, "dashboard"))

        // A new start of the app lists the saved printer, active, at the stand-in's address.
        controller.pause().stop().destroy()
        restartComposeMainDispatcher()
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        root = again.window.decorView
        layOut = root
        assertNotNull("printer not listed: ${texts(root)}", waitFor { node(root, "Bench printer") })
        val state = AuthStateViewModelFactory.of(again).connection.currentState()
        val saved = state.printerProfiles.filterIsInstance<AgentConfig>().single()
        assertEquals(moonraker.baseUrl, saved.baseUrl)
        assertEquals(saved.id, state.activePrinterId)
        // The restored active printer is connected at its kept address without a tap on 连接.
        assertNotNull("no ready status after restart: ${texts(root)}", waitFor { node(root, "设备就绪") })
    }

    /** The saved printers' JSON keeps each profile's values; absent values stay absent. */
    @Test
    fun savedPrintersReadBackAsWritten() {
        val full = AgentConfig("p1", "Bench", "http://127.0.0.1:7125", "cloud-1", "dev-1", "Voron", "2.4", true,
            "10.0.0.2", PrinterSource.CLOUD, "http://127.0.0.1:8080", "secret-token")
        val bare = AgentConfig("p2", "Spare")
        val back = Connection.savedPrinters(Connection.savedPrintersJson(listOf(full, bare, "not a profile")))
        assertEquals(listOf(full.copy(agentToken = null), bare), back)
    }

    /**
     * Runs the main looper until [find] gives something, for up to 20 s, laying the window out on
     * each turn: a page pushed at run time that measures its content (BoxWithConstraints) composes
     * it only in a layout pass, which the paused looper doesn't schedule by itself.
     */
    private fun <T> waitFor(find: () -> T?): T? {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            layOut?.let { view ->
                composeViews(view).forEach { it.measureAndLayoutForTest() }
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            }
            find()?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    /** The window that [waitFor] lays out. */
    private var layOut: View? = null

    private fun node(root: View, text: String, clickable: Boolean = false): SemanticsNode? = nodes(root, merged = clickable).firstOrNull {
        texts(it) == listOf(text) && (!clickable || it.config.getOrNull(SemanticsActions.OnClick) != null)
    }

    private fun tagged(root: View, tag: String, clickable: Boolean = false): SemanticsNode? = nodes(root, merged = clickable).firstOrNull {
        it.config.getOrNull(SemanticsProperties.TestTag) == tag && (!clickable || it.config.getOrNull(SemanticsActions.OnClick) != null)
    }

    /** Taps the printer selector and, in its popup (a window of its own), the "添加打印机" footer, which opens the form. */
    private fun openAddPrinterForm(root: View) {
        val anchor = nodes(root, merged = true).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "home-printer-selector-anchor" }
        assertNotNull("no selector: ${texts(root)}", anchor)
        anchor!!.config[SemanticsActions.OnClick].action!!.invoke()
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        fun windows() = (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
        click(stepUntil {
            windows().flatMap { nodes(it, merged = true) }.firstOrNull { texts(it) == listOf("添加打印机") && it.config.getOrNull(SemanticsActions.OnClick) != null }
        })
    }

    /**
     * Runs the main looper's tasks one at a time until [find] gives something, for at most [tasks] tasks: while the
     * selector's popup is open, Compose's Popup asks for a frame on every frame (it polls its place on the screen), so
     * the looper never idles and idleMainLooper would not return.
     */
    private fun <T> stepUntil(tasks: Int = 3000, find: () -> T?): T? {
        val looper = ShadowLooper.shadowMainLooper()
        repeat(tasks) { n ->
            if (n % 20 == 0) find()?.let { return it }
            if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
        }
        return find()
    }

    private fun click(node: SemanticsNode?) {
        assertNotNull(node)
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun setText(root: View, tag: String, text: String) {
        val field = nodes(root).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        assertNotNull("no field $tag", field)
        val editable = flatten(field!!).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        editable.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ShadowLooper.idleMainLooper()
    }

    private fun texts(root: View): List<String> = nodes(root).flatMap { texts(it) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    private fun composeViews(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(view: View, merged: Boolean = false): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> { view.measureAndLayoutForTest(); flatten(if (merged) view.semanticsOwner.rootSemanticsNode else view.semanticsOwner.unmergedRootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it), merged) }
        else -> emptyList()
    }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }
}
