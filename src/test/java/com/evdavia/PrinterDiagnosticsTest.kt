package com.evdavia

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation3.runtime.NavBackStack
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.savedstate.serialization.decodeFromSavedState
import app.core.AR
import app.core.AgentConfig
import app.core.AttestedAliasManager
import app.core.AuthStateViewModel
import app.core.Callback
import app.core.CloudConfig
import app.core.CloudSessionManager
import app.core.ComposeLambda
import app.core.DestinationSerializer
import app.core.DetailScreen
import app.core.HomeScreen
import app.core.LoginChannel
import app.core.LoginRequest
import app.core.ModelSource
import app.core.NavDestination
import app.core.PrinterSessionState
import app.core.SerializersRegistry
import app.core.ValueProvider
import app.core.fetchLegalDocuments
import app.core.loginCoroutine
import com.evdavia.standins.CloudStandIn
import com.evdavia.standins.MoonrakerStandIn
import com.evdavia.standins.StandInTls
import java.io.ByteArrayOutputStream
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The printer page's diagnostics (DetailScreen, under Home) from MainActivity, signed in against the
 * cloud stand-in with the printer connected to the Moonraker stand-in: the page shows the printer's
 * system information (system, network, services), its components' versions and its process stats, lists its logs; the user
 * picks a log, reads it, and exports it to a chosen document, which then holds the whole log.
 */
@RunWith(RobolectricTestRunner::class)
class PrinterDiagnosticsTest {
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

    /** AndroidUiDispatcher.Main is one object for the JVM; a dispatch lost by an earlier test is posted again (see MainNavigationTest). */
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
        manager.loginCoroutine(manager.fetchLegalDocuments().version, LoginRequest(LoginChannel.QQ, mapOf("accessToken" to "qq-access-token-1")))
    }

    @Test
    fun showsTheSystemAndExportsALog() {
        signIn()
        val activity = openPrinterPage("p1")
        connect(activity, "p1")
        // The page was opened before its printer connected: reloading it fetches the diagnostics.
        click(button("重新加载"))

        // System information: the system, its network interface and its services.
        assertTrue(waitFor { texts().contains("standin-printer") })
        assertTrue(texts().containsAll(listOf("Debian GNU/Linux 12 (bookworm) 12", "ARMv7 Processor rev 4 (v7l)", "eth0", "klipper", "crowsnest")))
        // A network interface's row (DetailRowRenderer kind 2): its MAC and addresses.
        assertEquals("02:00:00:00:00:01 · 127.0.0.1", rowValue("eth0"))
        assertEquals("active / running", rowValue("moonraker"))
        assertEquals("unknown / unknown", rowValue("crowsnest"))
        // The components' versions (组件版本, from Moonraker's update manager): each with the version it can update to.
        assertTrue(texts().toString(), waitFor { texts().containsAll(listOf("组件版本", "mainsail", "v1.0.0 → v1.1.0")) })
        // Process stats (folded on a phone until opened): the current load and Moonraker's samples.
        click(button("Moonraker 采样"))
        assertTrue(waitFor { texts().containsAll(listOf("当前负载", "Moonraker 采样")) && !texts().contains("没有进程采样") })
        assertEquals("45.2°C", rowValue("CPU 温度"))
        // Each sample is labelled with its time of day (the newest, a second old, first).
        val newest = texts().first { Regex("\\d\\d:\\d\\d:\\d\\d").matches(it) }
        val age = java.time.Duration.between(java.time.LocalTime.parse(newest), java.time.LocalTime.now()).seconds
        assertTrue(newest, age in 0..120 || age < -86000)
        // The logs root lists the printer's logs.
        assertTrue(waitFor { texts().containsAll(listOf("klippy.log", "moonraker.log")) })
        // Each log's row shows its size under its name (klippy.log holds 36 bytes).
        assertTrue(nodes().any { texts(it) == listOf("klippy.log", "36 B") })

        // Picking a log (its row: the name over the size) shows its text.
        click(nodes().first { texts(it).firstOrNull() == "klippy.log" && it.config.getOrNull(SemanticsActions.OnClick) != null })
        assertTrue(waitFor { texts().contains("Printer is ready") })

        // Export (the viewer's download button): the document picker opens with the log's name; the chosen document gets the whole log.
        click(iconButton("下载完整日志"))
        val started = shadowOf(activity).nextStartedActivityForResult
        assertNotNull("no document picker", started)
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, started.intent.action)
        assertEquals("klippy.log", started.intent.getStringExtra(Intent.EXTRA_TITLE))
        val document = Uri.parse("content://com.evdavia.test.documents/klippy-export.log")
        val written = ByteArrayOutputStream()
        shadowOf(activity.contentResolver).registerOutputStream(document, written)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(document))

        assertTrue(waitFor { texts().contains("日志已保存") })
        assertEquals("Starting Klippy...\nPrinter is ready\n", written.toString(Charsets.UTF_8.name()))
        // The downloaded copy in the cache is gone once the document is written (DeleteFileContinuation).
        assertTrue(File(activity.cacheDir, "printdeck-downloads").listFiles().orEmpty().isEmpty())
        val received = moonraker.receivedRequests()
        assertTrue(received.any { it.startsWith("GET /machine/system_info") })
        assertTrue(received.any { it.startsWith("GET /machine/proc_stats") })
        assertTrue(received.any { it.startsWith("GET /machine/update/status") })
        assertTrue(received.any { it.startsWith("GET /server/files/list?root=logs") })
        assertTrue(received.count { it == "GET /server/files/logs/klippy.log" } >= 2)
    }

    @Test
    fun machineDiagnosticsInThePrinterSettingsOpensThePrinterPage() {
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        if (!waitFor { nodes().any { tag(it) == "home-hero" } }) throw AssertionError("no home: ${texts()}; ${StartDiagnostics.describe(activity)}")
        connect(activity, "p1")
        // Settings › 打印机: the maintenance group beside the cameras, each row with its detail.
        click(button(activity.getString(NavDestination.Settings.labelRes)))
        click(tagged("settings-workbench-section-PRINTER"))
        assertTrue(texts().toString(), waitFor { texts().containsAll(listOf("机器诊断", "只读系统、负载、服务、更新与日志", "配置编辑器")) })
        assertTrue(texts().toString(), texts().any { it == "编辑现有 .cfg 文件" || it == "config 根目录不可写" })
        assertTrue(nodes().any { tag(it) == "settings-camera-group" })

        // 机器诊断 opens the active printer's page, which reads that printer's system.
        click(tagged("settings-workbench-row-machine-diagnostics"))
        assertTrue(texts().toString(), waitFor { nodes().any { tag(it) == "printer-page" } })
        assertTrue(texts().toString(), waitFor { texts().contains("standin-printer") })
    }

    /** The node tagged [tag], or its first clickable descendant. */
    private fun tagged(tag: String): SemanticsNode {
        assertTrue("no $tag in ${texts()}", waitFor { nodes().any { tag(it) == tag } })
        val node = nodes().first { tag(it) == tag }
        return flatten(node).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
    }

    @Test
    fun aPickerLeftWithoutADocumentWritesNothing() {
        signIn()
        val activity = openPrinterPage("p1")
        connect(activity, "p1")
        click(button("重新加载"))
        assertTrue(waitFor { texts().contains("moonraker.log") })
        click(nodes().first { texts(it).firstOrNull() == "moonraker.log" && it.config.getOrNull(SemanticsActions.OnClick) != null })
        assertTrue(waitFor { texts().contains("Moonraker started") })
        val before = moonraker.receivedRequests().count { it == "GET /server/files/logs/moonraker.log" }

        click(iconButton("下载完整日志"))
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()

        assertTrue(!texts().contains("日志已保存"))
        assertEquals(before, moonraker.receivedRequests().count { it == "GET /server/files/logs/moonraker.log" })
    }

    // ---------------------------------------------------------------- the printer

    /** Makes [id] the active printer on the Moonraker stand-in, as choosing it on the home page does. */
    private fun connect(activity: MainActivity, id: String) {
        val viewModel = ViewModelProvider(activity)[AuthStateViewModel::class.java]
        val profile = AgentConfig(id = id, name = "Bench printer", baseUrl = moonraker.baseUrl)
        viewModel.connection.updateState {
            PrinterSessionState.copy(it, listOf(profile), id, it.printerHeroImages, it.profileSelectionGeneration, it.operationGeneration, it.snapshot ?: app.core.PrinterSnapshot(), it.lastStatusObservedAtMillis, it.announcements, it.announcementLoadState, it.announcementError, it.announcementChangeRevision, it.machineDiagnosticChangeRevision, it.realtimeHealth, it.heaterConfiguration ?: app.core.ConnectionSettings(), it.temperatureHistory, it.files, it.filesLoadState, it.filesError, it.jobQueue ?: app.core.JobQueue(), it.jobQueueLoadState, it.jobQueueError, it.jobQueueChangeRevision, it.printHistory, it.printHistoryLoadState, it.printHistoryError, it.printHistoryChangeRevision, it.timelapses, it.timelapsesLoadState, it.timelapsesError, it.webcams?.let { l -> java.util.ArrayList(l) }, it.toolchanger, it.activeSpoolId, it.spoolmanConnected, it.filamentPageVisible, it.controlCardPreferences, it.portraitControlCardPreferences, it.busy, it.emergencyStopButtonMode, it.motionControlMode, it.localMotionRevision, it.emergencyStopInFlight, it.klipperRecoveryInFlight, it.lastCommandError, it.bedMeshPersistencePending, it.connectionRoute, it.coordinatedConnectionState, it.configBackupSummary, it.configRestoreInProgress, it.configBackupInProgress, it.configBackupError, it.remoteGcodePolicyEnabled, it.remoteGcodePolicyBusy, it.remoteGcodePolicyError, it.transportCapabilities, it.messages, it.consoleMacros, it.macroCatalog, it.filePageVisible, it.selectedFileRoot, -1 and 1.inv() and (1 shl 1).inv() and (1 shl 5).inv() and (1 shl 13).inv() and (1 shl 18).inv(), -1)
        }
        viewModel.connection.setBaseUrl(moonraker.baseUrl)
        viewModel.printerManager.applyProfile(profile)
        assertTrue(waitFor { viewModel.connection.currentState().snapshot?.connected == true })
    }

    // ---------------------------------------------------------------- the page

    /** Opens DetailScreen(id) as the activity restores its back stack (home, the printer's page). */
    private fun openPrinterPage(id: String): MainActivity {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        // The back stack is saved only once the signed-in scaffold is up (the session restores off the main thread).
        if (!waitFor { nodes().any { tag(it) == "home-hero" } }) throw AssertionError("no home: ${texts()}; ${StartDiagnostics.describe(first.get())}")
        val saved = Bundle()
        first.saveInstanceState(saved)
        first.pause().stop().destroy()
        val serializer = DestinationSerializer(SerializersRegistry(), 1)
        val codec = SavedStateConfiguration.DEFAULT
        val saverScope = object : SaverScope {
            override fun canBeSaved(value: Any) = true
        }
        val stack = NavBackStack(HomeScreen.INSTANCE, DetailScreen(id))
        val save = ComposeLambda(20, serializer, codec)
        val encoded = saverScope.save(stack) as Bundle
        assertTrue("no saved back stack", replaceBackStack(saved) { bundle ->
            val decoded = runCatching { decodeFromSavedState(serializer, bundle, codec) }.getOrNull()
            if (decoded is List<*> && decoded.firstOrNull() == HomeScreen.INSTANCE) encoded else null
        })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(saved).get()
        ShadowLooper.idleMainLooper()
        assertTrue(waitFor { nodes().any { tag(it) == "printer-page" } })
        return activity
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    private fun replaceBackStack(bundle: Bundle, replacement: (Bundle) -> Bundle?): Boolean {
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
     * Lets the main looper and the IO requests run until the condition holds (10 s at most); each round moves the looper's
     * clock a frame on and lays the Compose roots out (a lazy list composes its rows only when it is measured).
     */
    private fun waitFor(condition: () -> Boolean): Boolean {
        repeat(400) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            composeRoots().forEach { it.measureAndLayoutForTest() }
            if (condition()) return true
            Thread.sleep(50)
        }
        return condition()
    }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun button(label: String): SemanticsNode =
        nodes().firstOrNull { texts(it) == listOf(label) && it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: throw AssertionError("no button $label in ${texts()}")

    /** An icon button, found by its icon's description (the log viewer's download button). */
    private fun iconButton(description: String): SemanticsNode =
        nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf(description) && it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: throw AssertionError("no icon button $description")

    private fun tag(node: SemanticsNode): String? = node.config.getOrNull(SemanticsProperties.TestTag)

    /** The value shown beside a row's label. */
    private fun rowValue(label: String): String? {
        val all = texts()
        return all.indexOf(label).takeIf { it >= 0 && it + 1 < all.size }?.let { all[it + 1] }
    }

    private fun texts(): List<String> = nodes().flatMap { texts(it) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    /** The Compose roots of the open windows (as ConsoleScreenTest finds them). */
    @Suppress("UNCHECKED_CAST")
    private fun composeRoots(): List<ViewRootForTest> {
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

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> { view.measureAndLayoutForTest(); flatten(view.semanticsOwner.rootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }
}
