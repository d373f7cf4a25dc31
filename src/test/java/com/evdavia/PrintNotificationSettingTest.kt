package com.evdavia

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.provider.Settings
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
import app.core.AttestedAliasManager
import app.core.AuthStateViewModelFactory
import app.core.Callback
import app.core.CloudConfig
import app.core.CloudSessionManager
import app.core.LoginChannel
import app.core.LoginRequest
import app.core.ModelSource
import app.core.NavDestination
import app.core.PrintNotificationPrefs
import app.core.SingletonComponent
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
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * Settings from MainActivity, signed in against the cloud stand-in: the section list's summaries follow the session
 * (the subscription, then the account's agents once the entitlement is active), and the 打印通知 row of Settings ›
 * 应用设置 › 通知与更新 turns print notifications on (asking for the notification permission, with the system's
 * notification settings offered while it is missing), which starts the print monitor for the printing cloud
 * printers, and off, which stops it.
 */
@RunWith(RobolectricTestRunner::class)
class PrintNotificationSettingTest {
    private lateinit var cloud: CloudStandIn
    /**
     * SupervisorJob keeps one failed child from cancelling the rest; the scope is handed to
     * ModelSource in signIn and cancelled in tearDown.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val notificationPermission = "android.permission.POST_NOTIFICATIONS"

    @Before
    fun setUp() {
        val trust = StandInTls.get().writeTrustStore(File.createTempFile("standin", ".p12"))
        System.setProperty("javax.net.ssl.trustStore", trust.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", "standin")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        SSLContext.setDefault(StandInTls.get().clientContext())
        TestAndroidKeyStore.install()
        cloud = CloudStandIn().start()
        // The activation code that both tests later redeem with redeemActivationCode.
        cloud.addActivationCode("STANDIN-30DAYS", 30)
        System.setProperty("evdavia.cloud.baseUrl", cloud.baseUrl)
        System.setProperty("evdavia.cloud.relayUrl", cloud.relayUrl)
        // Runs before any activity is built, so Compose work in this test is dispatched again.
        restartComposeMainDispatcher()
    }

    /** See MainNavigationTest: Compose's shared main dispatcher may be left "scheduled" by an earlier test. */
    private fun restartComposeMainDispatcher() {
        // Reads the private fields dispatchCallback, handler and choreographer of the shared
        // dispatcher by reflection. If a field is renamed this throws NoSuchFieldException, and
        // the casts throw unless the callback is both a Runnable and a FrameCallback.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String): Any = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(main)
        val callback = field("dispatchCallback")
        (field("handler") as Handler).post(callback as Runnable)
        (field("choreographer") as Choreographer).postFrameCallback(callback as Choreographer.FrameCallback)
        // One second on the main looper lets both posted callbacks run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @After
    fun tearDown() {
        scope.cancel()
        System.clearProperty("evdavia.cloud.baseUrl")
        System.clearProperty("evdavia.cloud.relayUrl")
        cloud.close()
    }

    /** Signed in with QQ behind the app-access check; the kept session is what MainActivity restores. */
    private fun signIn(): CloudSessionManager = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val keys = AttestedAliasManager(context)
        // The lambda given to CloudSessionManager reads this value; it stays null until
        // ModelSource's Callback stores a token.
        var assertion: String? = null
        val manager = CloudSessionManager(context, CloudConfig(cloud.baseUrl, "Robolectric", "Android 15"), keys, {}, { assertion })
        val access = ModelSource(context, scope, manager.instanceId, AR { keys }, Any(),
            Callback { token -> assertion = token as String }, Any(), ValueProvider { "" })
        // Entered before loginCoroutine, so the login already runs behind the check.
        BehindAccessCheck.enter(access)
        manager.loginCoroutine(manager.fetchLegalDocuments().version, LoginRequest(LoginChannel.QQ, mapOf("accessToken" to "qq-access-token-notify")))
        manager
    }

    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The second enter uses the app component's ModelSource, which is reached through the
        // activity once it has been set up.
        BehindAccessCheck.enter(SingletonComponent.of(activity).instanceManagerProvider.get().getModelSource())
        // settingsEntry returns null until the navigation is composed; the click then queries the
        // tree again.
        stepUntil("the settings entry") { settingsEntry(activity) != null }
        click(settingsEntry(activity)!!)
        return activity
    }

    @Test
    fun theSectionsSummariseTheSession() {
        val manager = signIn()
        cloud.addPrinter(manager.accountFlow.value!!.userId, "Bench", StandInPrinter())
        val activity = start()
        // drop(1) removes the first text under the section, so for example ["Title", "1 台 Agent"]
        // compares as ["1 台 Agent"].
        fun summary(section: String) = texts(byTag(activity, "settings-workbench-section-$section")).drop(1)
        // Waiting here also covers the asynchronous restore of the session; until redemption the
        // subscription reads as not activated.
        stepUntil("the subscription") { summary("AGENT") == listOf("未激活 · 仅局域网") }
        assertEquals(listOf("PrintDeck"), summary("PRINTER"))
        assertEquals(listOf(manager.accountFlow.value!!.displayName), summary("ACCOUNT"))
        assertEquals(listOf("急停、通知与版本 0.0.56"), summary("APPLICATION"))
        // Activated, the section counts the account's agents (its cloud printers).
        val viewModel = AuthStateViewModelFactory.of(activity)
        // Redeemed on the view model's own session manager, then refreshed, so the one printer
        // added above is counted as "1 台 Agent".
        runBlocking { redeemActivationCode(viewModel.sessionManager, "STANDIN-30DAYS", null, null) }
        viewModel.refreshCloudPrinters()
        stepUntil("the agents") { summary("AGENT") == listOf("1 台 Agent") }
    }

    @Test
    fun switchingPrintNotificationsOnStartsTheMonitorAndOffStopsIt() {
        val manager = signIn()
        val userId = manager.accountFlow.value!!.userId
        // Redeemed before the activity starts, so the notification row is entitled.
        runBlocking { redeemActivationCode(manager, "STANDIN-30DAYS", null, null) }
        cloud.addPrinter(userId, "Bench", StandInPrinter().also { it.startPrint("parts/bracket.gcode") })
        cloud.addPrinter(userId, "Shelf", StandInPrinter().also { it.startPrint("calibration_cube.gcode") })
        val app = RuntimeEnvironment.getApplication()
        val activity = start()
        // The app's own watch of the printing printers asks for the monitor once (EffectHandler); its request is set aside.
        stepUntil("the app's watch") { shadowOf(app).nextStartedService != null }
        click(byTag(activity, "settings-workbench-section-APPLICATION"))
        val row = "settings-workbench-row-print-notification"
        // "已关闭" shows that the row is entitled and currently off.
        stepUntil("the entitled row") { texts(byTag(activity, row)).contains("已关闭") }

        // On without the permission: it is asked for, and the row offers the system's notification settings.
        click(switch(activity))
        // The request is kept so that its requestCode can be returned to
        // onRequestPermissionsResult later.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(notificationPermission), request.requestedPermissions.toList())
        stepUntil("the missing permission") { texts(byTag(activity, row)).containsAll(listOf("需要系统通知权限", "系统设置")) }
        // Picks the clickable node whose only text is "系统设置", not a parent that merely contains
        // it.
        click(flatten(byTag(activity, row)).first { texts(it) == listOf("系统设置") && it.config.getOrNull(SemanticsActions.OnClick) != null })
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity.action)

        // Granted: the choice is stored for the account and the monitor starts, following both printers' prints.
        shadowOf(app).grantPermissions(notificationPermission)
        activity.onRequestPermissionsResult(request.requestCode, arrayOf(notificationPermission), intArrayOf(PackageManager.PERMISSION_GRANTED))
        stepUntil("the row on") { texts(byTag(activity, row)).contains("已开启") }
        assertTrue(PrintNotificationPrefs(app).isNotificationEnabled(manager.accountFlow.value!!.id))
        var started: Intent? = null
        // stepUntil stores the intent it sees, because each read of nextStartedService removes it
        // from the queue.
        stepUntil("the monitor's start") { started = shadowOf(app).nextStartedService; started != null }
        assertEquals("com.evdavia.action.START_PRINT_MONITOR", started!!.action)
        // Robolectric does not run a started service on its own, so the captured intent is
        // delivered with startCommand.
        val controller = Robolectric.buildService(PrintMonitorService::class.java, started).create().startCommand(0, 1)
        val service = controller.get()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Only the set of shown texts is checked, so it does not matter which printer takes the
        // foreground notification.
        stepUntil("both prints") {
            notifications.allNotifications.map { text(it) }.let { shown ->
                shown.any { it.contains("bracket.gcode") } && shown.any { it.contains("calibration_cube.gcode") }
            }
        }

        // Off: the choice is stored and the running monitor is asked to stop, which takes its notifications away.
        click(switch(activity))
        stepUntil("the row off") { texts(byTag(activity, row)).contains("已关闭") }
        assertFalse(PrintNotificationPrefs(app).isNotificationEnabled(manager.accountFlow.value!!.id))
        val stop = shadowOf(app).nextStartedService
        assertEquals("com.evdavia.action.STOP_PRINT_MONITOR", stop?.action)
        // The stop request is delivered by hand, just as the start request was.
        service.onStartCommand(stop, 0, 2)
        stepUntil("the notifications to go") { notifications.allNotifications.isEmpty() }
        controller.destroy()
    }

    /**
     * Gives an empty string when EXTRA_TEXT is absent.
     */
    private fun text(notification: Notification): String =
        notification.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString().orEmpty()

    /** The row's switch: the toggleable node under it. */
    private fun switch(activity: MainActivity): SemanticsNode =
        flatten(byTag(activity, "settings-workbench-row-print-notification"))
            .first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }

    private fun settingsEntry(activity: MainActivity): SemanticsNode? {
        val label = activity.getString(NavDestination.Settings.labelRes)
        // Needs the node's text to equal the label exactly and the node to be clickable; returns
        // null before composition.
        return nodes(activity.window.decorView).firstOrNull { texts(it) == listOf(label) && it.config.getOrNull(SemanticsActions.OnClick) != null }
    }

    /** Lets the main looper's clock run 16 ms a turn, and the IO requests, until the condition holds (15 s at most). */
    private fun stepUntil(what: String, condition: () -> Boolean) {
        // The deadline is measured in wall-clock time; each turn sleeps 20 ms so that IO threads
        // can make progress, which allows at most about 750 turns.
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    private fun click(node: SemanticsNode) {
        // config[...] throws if the node has no OnClick; the 16 ms step afterwards lets the
        // click's recomposition run.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
    }

    /**
     * Takes the first tagged node in tree order and fails with AssertionError when none matches.
     */
    private fun byTag(activity: MainActivity, tag: String): SemanticsNode =
        nodes(activity.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
            ?: throw AssertionError("no node tagged $tag")

    /**
     * Collects every Text value in the subtree in pre-order, so a row's label comes before its
     * status text.
     */
    private fun texts(node: SemanticsNode): List<String> = flatten(node).flatMap {
        it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } ?: emptyList()
    }

    /**
     * measureAndLayoutForTest runs before semantics are read, so the nodes reflect the latest
     * composition.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> { view.measureAndLayoutForTest(); flatten(view.semanticsOwner.unmergedRootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order over the unmerged tree: the node first, then each child's subtree in turn.
     */
    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }
}
