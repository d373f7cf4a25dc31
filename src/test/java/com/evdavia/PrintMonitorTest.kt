package com.evdavia

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.core.AR
import app.core.AttestedAliasManager
import app.core.AuthStateViewModelFactory
import app.core.Callback
import app.core.CloudConfig
import app.core.CloudPrinterAgent
import app.core.CloudPrinterClient
import app.core.CloudSessionManager
import app.core.LoginChannel
import app.core.PrintNotificationPrefs
import app.core.LoginRequest
import app.core.ModelSource
import app.core.SingletonComponent
import app.core.MonitoredPrintJob
import app.core.PrintStatus
import app.core.PrinterStateRouter
import app.core.TrackedPrintTask
import app.core.UpdatedJobEvent
import app.core.ValueProvider
import app.core.fetchLegalDocuments
import app.core.loginCoroutine
import app.core.redeemActivationCode
import com.evdavia.standins.CloudStandIn
import com.evdavia.standins.StandInPrinter
import com.evdavia.standins.StandInTls
import java.io.File
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * Print notifications against the cloud stand-in: a signed-in account with a printing cloud
 * printer; the relay's state reaches PrintMonitorService through the app's CloudPrinterClient
 * (relay WebSocket, PrinterStateRouter, PrinterEvents) and handlePrintUpdate, and the service posts
 * its foreground notification and a progress notification per other printer; its stop action
 * clears them. PrintMonitorService is built by Robolectric and takes its CloudInstanceManager from
 * the app's component, as the system would start it.
 */
@RunWith(RobolectricTestRunner::class)
class PrintMonitorTest {
    private lateinit var cloud: CloudStandIn
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val qqToken = "qq-access-token-monitor"

    @Before
    fun setUp() {
        val trust = StandInTls.get().writeTrustStore(File.createTempFile("standin", ".p12"))
        System.setProperty("javax.net.ssl.trustStore", trust.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", "standin")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        SSLContext.setDefault(StandInTls.get().clientContext())
        TestAndroidKeyStore.install()
        cloud = CloudStandIn().start()
        // The cloud issues the activation code that the test redeems (the stand-in issues none of its own).
        cloud.addActivationCode("STANDIN-30DAYS", 30)
        System.setProperty("evdavia.cloud.baseUrl", cloud.baseUrl)
        System.setProperty("evdavia.cloud.relayUrl", cloud.relayUrl)
    }

    @After
    fun tearDown() {
        scope.cancel()
        System.clearProperty("evdavia.cloud.baseUrl")
        System.clearProperty("evdavia.cloud.relayUrl")
        cloud.close()
    }

    /** Signed in with QQ behind the app-access check, with remote state redeemed. */
    private fun signedIn(): CloudSessionManager = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val keys = AttestedAliasManager(context)
        var assertion: String? = null
        val manager = CloudSessionManager(context, CloudConfig(cloud.baseUrl, "Robolectric", "Android 15"), keys, {}, { assertion })
        val access = ModelSource(context, scope, manager.instanceId, AR { keys }, Any(),
            Callback { token -> assertion = token as String }, Any(), ValueProvider { "" })
        BehindAccessCheck.enter(access)
        manager.loginCoroutine(manager.fetchLegalDocuments().version, LoginRequest(LoginChannel.QQ, mapOf("accessToken" to qqToken)))
        redeemActivationCode(manager, "STANDIN-30DAYS", null, null)
        // The monitor checks the app's own access first (PrintMonitorLoop); it begins behind that check too.
        BehindAccessCheck.enter(SingletonComponent.of(context).instanceManagerProvider.get().getModelSource())
        manager
    }

    private fun printer(file: String?): StandInPrinter = StandInPrinter().also { if (file != null) it.startPrint(file) }

    private fun agent(id: String, name: String) = CloudPrinterAgent(id, name, "owner", null, null, null, null, null)

    private fun idleUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun text(notification: Notification?): String =
        notification?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString().orEmpty()

    @Test
    fun aPrintingCloudPrinterGetsNotificationsAndStopClearsThem() {
        val manager = signedIn()
        val userId = manager.accountFlow.value!!.userId
        val bench = printer("parts/bracket.gcode")
        val benchId = cloud.addPrinter(userId, "Bench", bench)
        val shelfId = cloud.addPrinter(userId, "Shelf", printer("calibration_cube.gcode"))
        val context = RuntimeEnvironment.getApplication()
        // The account's print notifications are on and the app may post notifications.
        PrintNotificationPrefs(context).prefs.edit().putBoolean("enabled:$userId", true).commit()
        shadowOf(context).grantPermissions("android.permission.POST_NOTIFICATIONS")

        // Started as the app starts it: the service checks access, the account, its entitlement
        // and the notification setting, reads the account's cloud printers and follows them on
        // the relay itself (PrintMonitorLoop).
        val controller = Robolectric.buildService(PrintMonitorService::class.java).create()
        val service = controller.get()
        service.onStartCommand(Intent(context, PrintMonitorService::class.java).setAction("com.evdavia.action.START_PRINT_MONITOR"), 0, 1)
        assertTrue(PrintMonitorService.isRunning.value)
        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        idleUntil("both printers") { service.printJobs.size == 2 && notifications.allNotifications.size >= 2 }

        // The first printer is in the foreground notification, the other in its own tagged one; each
        // shows its file's name without the folder.
        val foreground = shadowOf(service).lastForegroundNotification
        val first = service.printJobs.keys.first()
        val other = if (first == benchId) shelfId else benchId
        val (firstFile, otherFile) = if (first == benchId) "bracket.gcode" to "calibration_cube.gcode" else "calibration_cube.gcode" to "bracket.gcode"
        assertTrue(text(foreground), text(foreground).contains(firstFile))
        assertTrue(text(foreground).startsWith(context.getString(R.string.print_monitor_printing)))
        val otherNotification = notifications.getNotification("print-progress:$other", 3102)
        assertTrue(text(otherNotification), text(otherNotification).contains(otherFile))
        assertNull(notifications.getNotification("print-progress:$first", 3102))
        assertEquals(PrintStatus.PRINTING, service.printJobs.getValue(benchId).state)

        // A pause made at the printer reaches its notification through what the relay pushes.
        bench.pause()
        fun benchText() = text(if (first == benchId) shadowOf(service).lastForegroundNotification else notifications.getNotification("print-progress:$benchId", 3102))
        idleUntil("the paused notification") { benchText().startsWith(context.getString(R.string.print_monitor_paused)) }

        // The stop action ends the monitor and, once the service is gone, its notifications are gone too (an update the
        // relay delivered just before the stop may still be on the main thread's queue until then).
        service.onStartCommand(Intent(context, PrintMonitorService::class.java).setAction("com.evdavia.action.STOP_PRINT_MONITOR"), 0, 2)
        assertTrue(service.printJobs.isEmpty())
        assertTrue(shadowOf(service).isStoppedBySelf)
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(notifications.allNotifications.isEmpty())
        assertTrue(!PrintMonitorService.isRunning.value)
    }

    /** Lets the main looper's clock run 16 ms a turn, and the IO requests, until the condition holds (15 s at most). */
    private fun stepUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /**
     * A print notification's tap opens MainActivity with OPEN_CLOUD_PRINTER and the printer's id: the scaffold's effect
     * (SelectionClearer) chooses that cloud printer as Home does (PrintController.print) and shows its page, Home, with
     * the print that the relay reports.
     */
    @Test
    fun aNotificationsTapChoosesItsCloudPrinterAndShowsItsPage() {
        val manager = signedIn()
        val userId = manager.accountFlow.value!!.userId
        val benchId = cloud.addPrinter(userId, "Bench", printer("parts/bracket.gcode"))
        val context = RuntimeEnvironment.getApplication()
        PrintNotificationPrefs(context).prefs.edit().putBoolean("enabled:$userId", true).commit()
        shadowOf(context).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val controller = Robolectric.buildService(PrintMonitorService::class.java).create()
        val service = controller.get()
        service.onStartCommand(Intent(context, PrintMonitorService::class.java).setAction("com.evdavia.action.START_PRINT_MONITOR"), 0, 1)
        idleUntil("the print's notification") { text(shadowOf(service).lastForegroundNotification).contains("bracket.gcode") }
        val tap = shadowOf(shadowOf(service).lastForegroundNotification.contentIntent).savedIntent
        service.onStartCommand(Intent(context, PrintMonitorService::class.java).setAction("com.evdavia.action.STOP_PRINT_MONITOR"), 0, 2)
        controller.destroy()

        restartComposeMainDispatcher()
        val activity = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        val connection = AuthStateViewModelFactory.of(activity).connection
        try {
            stepUntil("the printer chosen") { connection.currentState().activePrinterId == "cloud:$benchId" }
        } catch (e: IllegalStateException) {
            throw AssertionError("${e.message}: ${texts(activity)}; ${StartDiagnostics.describe(activity)}", e)
        }
        stepUntil("its page with the print") { texts(activity).let { "正在打印" in it && it.any { t -> t.contains("bracket.gcode") } } }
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

    /** The texts the activity's Compose view shows, laid out first. */
    private fun texts(activity: MainActivity): List<String> {
        fun roots(view: View): List<ViewRootForTest> = when (view) {
            is ViewRootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }
        return roots(activity.window.decorView).flatMap { root ->
            root.measureAndLayoutForTest()
            flatten(root.semanticsOwner.unmergedRootSemanticsNode).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        }
    }

    @Test
    fun theRunningAppStartsTheMonitorForAPrintingCloudPrinter() {
        val manager = signedIn()
        val userId = manager.accountFlow.value!!.userId
        cloud.addPrinter(userId, "Bench", printer("parts/bracket.gcode"))
        val context = RuntimeEnvironment.getApplication()
        PrintNotificationPrefs(context).prefs.edit().putBoolean("enabled:$userId", true).commit()
        shadowOf(context).grantPermissions("android.permission.POST_NOTIFICATIONS")

        // The app's view model watches the account's cloud printers on the relay; the printing one
        // starts the monitor (EffectHandler's default kind, StartPrintMonitorAction).
        AuthStateViewModelFactory.of(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        var started: Intent? = null
        stepUntil("the monitor's start") { started = shadowOf(context).nextStartedService; started != null }
        assertEquals("com.evdavia.action.START_PRINT_MONITOR", started!!.action)

        // The system runs the service for that request: it posts the printer's notification, and
        // its stop action takes it away.
        val controller = Robolectric.buildService(PrintMonitorService::class.java, started).create().startCommand(0, 1)
        val service = controller.get()
        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        stepUntil("the print's notification") { text(shadowOf(service).lastForegroundNotification).contains("bracket.gcode") }
        service.onStartCommand(Intent(context, PrintMonitorService::class.java).setAction("com.evdavia.action.STOP_PRINT_MONITOR"), 0, 2)
        stepUntil("the notifications to go") { notifications.allNotifications.isEmpty() }
        controller.destroy()
    }

    @Test
    fun withNotificationsOffTheMonitorStopsItself() {
        val manager = signedIn()
        val userId = manager.accountFlow.value!!.userId
        cloud.addPrinter(userId, "Bench", printer("parts/bracket.gcode"))
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions("android.permission.POST_NOTIFICATIONS")

        val controller = Robolectric.buildService(PrintMonitorService::class.java).create()
        val service = controller.get()
        service.onStartCommand(Intent(context, PrintMonitorService::class.java).setAction("com.evdavia.action.START_PRINT_MONITOR"), 0, 1)
        idleUntil("the monitor to stop") { shadowOf(service).isStoppedBySelf }
        assertTrue(service.printJobs.isEmpty())
        controller.destroy()
    }

    /** The monitor's router takes the relay's stream in order: a delta that continues the snapshot updates the print. */
    @Test
    fun aDeltaThatContinuesTheStreamUpdatesThePrint() {
        val router = PrinterStateRouter(listOf(agent("p1", "Bench")))
        fun envelope(type: String, sequence: Long, data: JSONObject) = JSONObject()
            .put("v", 4).put("id", "m-$sequence-$type").put("type", type).put("printerId", "p1").put("connectionEpoch", 1)
            .put("stateSessionId", "s1").put("sequence", sequence).put("timestamp", 1_000L + sequence)
            .put("observedAt", 1_000L + sequence).put("replyTo", JSONObject.NULL).put("data", data)
        val objects = JSONArray().put("webhooks").put("print_stats")
        val printing = JSONObject()
            .put("status", JSONObject().put("webhooks", JSONObject().put("state", "ready"))
                .put("print_stats", JSONObject().put("state", "printing").put("filename", "parts/bracket.gcode")))
            .put("availableObjects", objects).put("allowedObjects", objects)
            .put("metadata", JSONObject().put("settings", JSONObject()).put("spools", JSONArray())).put("metadataRevision", 1).put("moonrakerOnline", true)
        val first = router.handleState(envelope("printer.state.snapshot", 0, printing)) as UpdatedJobEvent
        assertEquals(PrintStatus.PRINTING, first.job.state)

        val paused = JSONObject().put("status", JSONObject().put("print_stats", JSONObject().put("state", "paused")))
        val next = router.handleState(envelope("printer.state.delta", 1, paused))
        assertTrue(next.toString(), next is UpdatedJobEvent)
        assertEquals(PrintStatus.PAUSED, (next as UpdatedJobEvent).job.state)
        assertEquals(first.job.filename, next.job.filename)
    }

    @Test
    fun theSelectedPrinterKeepsTheForegroundWhileItIsTracked() {
        val context = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(PrintMonitorService::class.java).create().get()
        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        fun task(printer: String, file: String, state: PrintStatus, progress: Int?) =
            TrackedPrintTask("t-$printer", printer, printer, file, state, progress, 1L)
        fun foreground() = text(shadowOf(service).lastForegroundNotification)
        fun progress(printer: String) = notifications.getNotification("print-progress:$printer", 3102)
        val a = task("a", "jobs/a.gcode", PrintStatus.PRINTING, 40)
        val b = task("b", "b.gcode", PrintStatus.PAUSED, null)

        // The first tracked printer takes the foreground; the other gets its own notification.
        service.updateNotifications(false, listOf(a, b))
        assertEquals(context.getString(R.string.print_monitor_printing) + " · a.gcode · 40%", foreground())
        assertEquals(context.getString(R.string.print_monitor_paused) + " · b.gcode", text(progress("b")))
        assertNull(progress("a"))

        // When the selected printer leaves, the next one moves into the foreground and loses its
        // own notification.
        service.updateNotifications(false, listOf(b))
        assertTrue(foreground().endsWith("b.gcode"))
        assertNull(progress("b"))
        assertNull(progress("a"))

        // A printer that comes back does not take the selection from the tracked one.
        service.updateNotifications(false, listOf(a, b))
        assertTrue(foreground().endsWith("b.gcode"))
        assertTrue(text(progress("a")).endsWith("a.gcode · 40%"))

        // With nothing tracked, the foreground shows the reconnecting status and nothing else stays.
        service.updateNotifications(false, emptyList())
        assertEquals(context.getString(R.string.print_monitor_reconnecting), foreground())
        assertNull(progress("a"))
        assertNull(progress("b"))
    }
}
