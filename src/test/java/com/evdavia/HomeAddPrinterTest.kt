package com.evdavia

import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.os.Handler
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import app.core.AgentConfig
import app.core.AR
import app.core.AttestedAliasManager
import app.core.AuthStateViewModelFactory
import app.core.Callback
import app.core.CloudConfig
import app.core.CloudSessionManager
import app.core.ConnectionRoute
import app.core.LoginChannel
import app.core.LoginRequest
import app.core.ModelSource
import app.core.UrlNormalizer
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Adding a printer on the Home tab from MainActivity: the app saves and connects to the Moonraker stand-in's address,
 * shows its state, temperatures and job progress, and connects again after the printer drops off the network.
 */
@RunWith(RobolectricTestRunner::class)
class HomeAddPrinterTest {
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
        manager.loginCoroutine(documents.version, LoginRequest(LoginChannel.QQ, mapOf("accessToken" to "qq-access-token-1")))
    }

    @Test
    fun addingAPrinterOnHomeConnectsItAndShowsItsStatus() {
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        // No printer yet: the hero says the device is offline.
        waitFor(root) { node(root, "设备离线") } ?: throw AssertionError("shown: ${texts(root)}; ${StartDiagnostics.describe(activity)}")

        openAddPrinterForm(root)
        setText(root, "add-printer-name", "Bench printer")
        setText(root, "add-printer-url", moonraker.baseUrl + "/")
        click(node(root, "添加", clickable = true))

        // The printer is saved as the active profile at the stand-in's address and connected.
        val viewModel = AuthStateViewModelFactory.of(activity)
        val state = viewModel.connection.currentState()
        val saved = state.printerProfiles.filterIsInstance<AgentConfig>().single()
        assertEquals("Bench printer", saved.name)
        assertEquals(moonraker.baseUrl, saved.baseUrl)
        assertEquals(saved.id, state.activePrinterId)
        assertNotNull("no ready status", waitFor(root) { node(root, "设备就绪") })
        assertEquals(ConnectionRoute.LOCAL_MOONRAKER, viewModel.connection.currentState().connectionRoute)
        assertTrue(texts(root).contains("Bench printer"))

        // A heater target and a print on the printer show on the page with the next status.
        moonraker.printer.runScript("M104 S200")
        moonraker.printer.startPrint("calibration_cube.gcode")
        assertNotNull("no printing status", waitFor(root) { node(root, "正在打印") })
        assertNotNull("no nozzle temperature", waitFor(root) { texts(root).firstOrNull { it.startsWith("喷嘴 ") && it.endsWith(" / 200 °C") } })
        assertNotNull("no progress", waitFor(root) { texts(root).firstOrNull { it.startsWith("进度 ") && it.endsWith("%") } })
        assertTrue(texts(root).any { it.startsWith("热床 ") })

        // The printer drops off the network: the page says so. Back at the same address, the connection manager's next
        // round (30 s on, on the main looper's clock) connects again and the print shows again.
        val port = moonraker.port
        moonraker.close()
        assertNotNull("no offline status: ${texts(root)}", waitFor(root) { node(root, "设备离线") })
        moonraker = MoonrakerStandIn(moonraker.printer).also { it.onPort(port) }.start()
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS)
        assertNotNull("not reconnected: ${texts(root)}", waitFor(root) { node(root, "正在打印") })
    }

    /** The address the user types becomes the printer's Moonraker base URL (UrlNormalizer, as kind 17 applies it). */
    @Test
    fun theTypedAddressBecomesABaseUrl() {
        assertEquals("http://192.168.1.5:7125", UrlNormalizer.normalize(" 192.168.1.5:7125// "))
        assertEquals("https://printer.local", UrlNormalizer.normalize("https://printer.local/"))
        assertEquals("http://[::1]:7125", UrlNormalizer.normalize("[::1]:7125"))
        assertEquals("", UrlNormalizer.normalize("  / "))
        assertEquals("", UrlNormalizer.normalize(null))
    }

    /** Runs the main looper until [find] gives something, for up to 20 s (the connection works off the main thread). */
    private fun <T> waitFor(root: View, find: () -> T?): T? {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            find()?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    private fun node(root: View, text: String, clickable: Boolean = false): SemanticsNode? = nodes(root, merged = clickable).firstOrNull {
        texts(it) == listOf(text) && (!clickable || it.config.getOrNull(SemanticsActions.OnClick) != null)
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

    /** The screen's semantics nodes: merged (a button with its label) or unmerged (each text and field on its own). */
    private fun nodes(view: View, merged: Boolean = false): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> { view.measureAndLayoutForTest(); flatten(if (merged) view.semanticsOwner.rootSemanticsNode else view.semanticsOwner.unmergedRootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it), merged) }
        else -> emptyList()
    }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }
}
