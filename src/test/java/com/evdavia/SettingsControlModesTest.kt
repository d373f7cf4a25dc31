/*
 * Checks the emergency stop and motion control choices. Two tests sign in against a CloudStandIn
 * server, open the application section of MainActivity's settings, pick a mode in the row's
 * dialog, then tear down and rebuild the activity to see the stored mode again. storedModeRules
 * works on Connection and ModeSelectAction directly over the preferences named by
 * Connection.PREFERENCES. setUp sets TLS trust and the cloud base URL before any activity exists
 * and restarts Compose's main dispatcher; tearDown cancels the IO scope, clears the property and
 * closes the server. Node lookups flatten the semantics trees under any view, including a dialog's
 * window.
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
import android.content.Context
import x.UiUtils
import app.core.Connection
import app.core.EmergencyStopButtonMode
import app.core.ModeSelectAction
import app.core.MotionControlMode
import app.core.Repository
import app.core.AR
import app.core.AttestedAliasManager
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The application section's control choices from MainActivity: signed in against the cloud
 * stand-in, the safety card's emergency stop row (how the control screens show the emergency stop)
 * and the controls card's motion control row show the mode in force; choosing another one in the
 * row's selector stores it in the printer session store and its preferences, and the choice is
 * still in force when the app starts again.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsControlModesTest {
    /**
     * This is started in every setUp, even for tests that never sign in, and tearDown always
     * closes it.
     */
    private lateinit var cloud: CloudStandIn
    /**
     * This is the IO scope given to ModelSource in signIn; tearDown cancels it so nothing started
     * there runs into the next test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before
    fun setUp() {
        val trust = StandInTls.get().writeTrustStore(File.createTempFile("standin", ".p12"))
        System.setProperty("javax.net.ssl.trustStore", trust.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", "standin")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        // The JVM-wide default SSLContext is set after the trust-store properties, so HTTPS
        // clients created later trust the server's certificate whichever of the two they use.
        SSLContext.setDefault(StandInTls.get().clientContext())
        TestAndroidKeyStore.install()
        cloud = CloudStandIn().start()
        // This is set before any MainActivity is built here and cleared in tearDown so it does not
        // leak into later tests in the same JVM.
        System.setProperty("evdavia.cloud.baseUrl", cloud.baseUrl)
        restartComposeMainDispatcher()
    }

    /** See MainNavigationTest: Compose's shared main dispatcher may be left "scheduled" by an earlier test. */
    private fun restartComposeMainDispatcher() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        // Private Compose fields are read by name; a renamed field makes getDeclaredField throw
        // NoSuchFieldException, and then every test fails in setUp.
        fun field(name: String): Any = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(main)
        val callback = field("dispatchCallback")
        (field("handler") as Handler).post(callback as Runnable)
        (field("choreographer") as Choreographer).postFrameCallback(callback as Choreographer.FrameCallback)
        // The callback is posted both through the handler and as a frame callback; idling one
        // second of looper time lets it run before the test body starts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @After
    fun tearDown() {
        // The scope is cancelled before the server closes, so signIn's background work stops
        // calling the server first.
        scope.cancel()
        System.clearProperty("evdavia.cloud.baseUrl")
        cloud.close()
    }

    private fun signIn() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val keys = AttestedAliasManager(context)
        // The session manager reads this through the lambda below and the ModelSource callback
        // writes it; it stays null until a token arrives.
        var assertion: String? = null
        val manager = CloudSessionManager(context, CloudConfig(cloud.baseUrl, "Robolectric", "Android 15"), keys, {}, { assertion })
        val access = ModelSource(context, scope, manager.instanceId, AR { keys }, Any(),
            Callback { token -> assertion = token as String }, Any(), ValueProvider { "" })
        BehindAccessCheck.enter(access)
        // Login takes the fetched documents' version, so this fetch must come before
        // loginCoroutine.
        val documents = manager.fetchLegalDocuments()
        manager.loginCoroutine(documents.version, LoginRequest(LoginChannel.QQ, mapOf("accessToken" to "qq-access-token-1")))
    }

    @Test
    fun emergencyStopModeChosenInSettingsIsKept() {
        signIn()
        // This is the same preferences file Connection reads, so stored choices can be checked key
        // by key.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences(Connection.PREFERENCES, Context.MODE_PRIVATE)
        // The controller is kept, not just the activity, so the first activity can be paused,
        // stopped and destroyed before the restart.
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = first.get()
        ShadowLooper.idleMainLooper()
        openApplicationSettings(activity)
        // Nothing stored yet: the store's default, asking before it stops.
        val title = "急停按钮"
        // The row's texts are compared as a whole ordered list, title then the UiUtils label for
        // CONFIRM, so an extra or reordered text on the row fails.
        assertEquals(listOf(title, UiUtils.visibilityModeLabel(EmergencyStopButtonMode.CONFIRM)),
            texts(byTag(activity.window.decorView, "settings-emergency-stop")))

        click(byTag(activity.window.decorView, "settings-emergency-stop"))
        // The selector is found as the latest shown dialog. It has its own window, which is why
        // its options are read from the dialog's decor view and not the activity's.
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull("the emergency stop mode selector did not open", dialog)
        val options = nodes(dialog.window!!.decorView)
        // One option per mode.
        for (mode in EmergencyStopButtonMode.values()) {
            // Each option's tag is the prefix plus the enum constant's name, so a mode without an
            // option tagged this way fails here with the mode's name as the message.
            assertNotNull(mode.name, options.firstOrNull { tag(it) == "emergency-stop-mode-option-" + mode.name })
        }
        // HIDDEN differs from the CONFIRM default, so the checks below can pass only if the choice
        // was really written.
        click(options.first { tag(it) == "emergency-stop-mode-option-HIDDEN" })

        // The choice is stored under its preference value, the selector closes and the row shows it.
        assertEquals("hidden", prefs.getString("emergency_stop_button_mode", null))
        // The selector must close on its own once a mode is picked.
        assertFalse(dialog.isShowing)
        assertEquals(listOf(title, UiUtils.visibilityModeLabel(EmergencyStopButtonMode.HIDDEN)),
            texts(byTag(activity.window.decorView, "settings-emergency-stop")))
        // The first activity is fully torn down before the second one is built over the same
        // preferences.
        first.pause().stop().destroy()

        // The app starts again: the stored mode is the one in force.
        assertEquals(EmergencyStopButtonMode.HIDDEN, Connection(RuntimeEnvironment.getApplication()).currentState().emergencyStopButtonMode)
        // The new activity must show HIDDEN without the choice being made again, which proves it
        // came from storage.
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        openApplicationSettings(second)
        assertEquals(listOf(title, UiUtils.visibilityModeLabel(EmergencyStopButtonMode.HIDDEN)),
            texts(byTag(second.window.decorView, "settings-emergency-stop")))
    }

    @Test
    fun motionControlModeChosenInSettingsIsKept() {
        signIn()
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences(Connection.PREFERENCES, Context.MODE_PRIVATE)
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = first.get()
        ShadowLooper.idleMainLooper()
        openApplicationSettings(activity)
        // Nothing stored yet: the classic dial.
        assertEquals(listOf("运动控制", "经典转盘"), texts(byTag(activity.window.decorView, "settings-motion-control")))

        // getLatestDialog returns null if tapping the row opened no dialog; the next assertion
        // reports that case.
        click(byTag(activity.window.decorView, "settings-motion-control"))
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull("the motion control mode selector did not open", dialog)
        click(nodes(dialog.window!!.decorView).first { tag(it) == "motion-control-mode-option-BARS" })

        // BARS is stored as the lower-case value under motion_control_mode, a key separate from
        // the emergency stop one.
        assertEquals("bars", prefs.getString("motion_control_mode", null))
        assertFalse(dialog.isShowing)
        assertEquals(listOf("运动控制", "分轴步距条"), texts(byTag(activity.window.decorView, "settings-motion-control")))
        first.pause().stop().destroy()

        // The app starts again with the stored mode.
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        openApplicationSettings(second)
        // The texts match after the restart, so the choice was read back from the stored
        // preference.
        assertEquals(listOf("运动控制", "分轴步距条"), texts(byTag(second.window.decorView, "settings-motion-control")))
    }

    @Test
    fun storedModeRules() {
        // No sign-in or activity is used here; only the store and its preferences are exercised.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences(Connection.PREFERENCES, Context.MODE_PRIVATE)
        // Nothing stored: the store's defaults.
        var state = Connection(prefs).currentState()
        assertEquals(EmergencyStopButtonMode.CONFIRM, state.emergencyStopButtonMode)
        assertEquals(MotionControlMode.DIAL, state.motionControlMode)
        // Each mode comes back from the value it is stored as, and the two choices are kept apart.
        prefs.edit().putString("emergency_stop_button_mode", "immediate").putString("motion_control_mode", "bars").commit()
        // A new Connection is built for each check so it reads the preferences as they now stand;
        // commit above wrote them synchronously first.
        state = Connection(prefs).currentState()
        assertEquals(EmergencyStopButtonMode.IMMEDIATE, state.emergencyStopButtonMode)
        assertEquals(MotionControlMode.BARS, state.motionControlMode)
        // A value no mode is stored as leaves that choice at its default.
        prefs.edit().putString("emergency_stop_button_mode", "sometimes").commit()
        // Only the unknown value falls back to its default; motion_control_mode still holds bars
        // from the earlier write.
        assertEquals(EmergencyStopButtonMode.CONFIRM, Connection(prefs).currentState().emergencyStopButtonMode)
        // Choosing a mode writes it through the store: its state and the stored value.
        val connection = Connection(prefs)
        // This stands for the selector's visibility, and ModeSelectAction sets it to false once a
        // mode is chosen.
        val visible = androidx.compose.runtime.mutableStateOf<Any?>(true)
        // DIAL differs from the bars stored above, so the state and stored value checked below
        // show that the write went through the repository.
        ModeSelectAction(Repository(connection), visible, 0).invoke(MotionControlMode.DIAL)
        assertEquals(MotionControlMode.DIAL, connection.currentState().motionControlMode)
        assertEquals("dial", prefs.getString("motion_control_mode", null))
        assertEquals(false, visible.value)
    }

    /** Settings tab, then the application section's row in the section list. */
    private fun openApplicationSettings(activity: MainActivity) {
        val settingsLabel = activity.getString(NavDestination.Settings.labelRes)
        // Both the label text and a click action are required, because nodes that take no click
        // may also show the label.
        click(nodes(activity.window.decorView).first {
            texts(it) == listOf(settingsLabel) && it.config.getOrNull(SemanticsActions.OnClick) != null
        })
        // byTag re-reads the tree after the tab click, so the section list from the new page is
        // searched.
        click(byTag(activity.window.decorView, "settings-workbench-section-APPLICATION"))
    }

    private fun click(node: SemanticsNode) {
        // This throws if the node has no OnClick or its action is null. Idling afterwards lets the
        // resulting recomposition, dialog or navigation run.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /**
     * When no node has the tag, the assertion fails with the tag in its message; when several do,
     * the first in pre-order is returned.
     */
    private fun byTag(root: View, tag: String): SemanticsNode {
        val node = nodes(root).firstOrNull { tag(it) == tag }
        assertNotNull("no node tagged $tag", node)
        return node!!
    }

    private fun tag(node: SemanticsNode): String? = node.config.getOrNull(SemanticsProperties.TestTag)

    /**
     * Nodes without text give an empty list rather than null, so list-equality checks on them fail
     * instead of throwing.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    /**
     * measureAndLayoutForTest updates each Compose root before its semantics are read.
     * rootSemanticsNode is the merged tree, so a clickable row can report its children's texts.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> { view.measureAndLayoutForTest(); flatten(view.semanticsOwner.rootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order: a parent comes before its children, so first-match lookups find outer nodes
     * first.
     */
    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }
}
