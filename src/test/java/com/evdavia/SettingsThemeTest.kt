package com.evdavia

import android.content.Context
import android.content.pm.ActivityInfo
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
import app.core.AppearancePreferences
import app.core.AttestedAliasManager
import app.core.Callback
import app.core.CloudConfig
import app.core.CloudSessionManager
import app.core.LoginChannel
import app.core.LoginRequest
import app.core.ModelSource
import app.core.NavDestination
import app.core.ScreenOrientation
import app.core.ThemeMode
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
 * The settings tab's appearance setting from MainActivity: signed in against the cloud stand-in,
 * the Settings tab lists the settings sections; the application section's page shows the theme
 * row with the current mode; choosing another mode in its selector re-themes the app (the mode the
 * theme follows is stored in the appearance preferences) and the choice is still there when the
 * app starts again.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsThemeTest {
    private lateinit var cloud: CloudStandIn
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
        System.setProperty("evdavia.cloud.baseUrl", cloud.baseUrl)
        restartComposeMainDispatcher()
    }

    /** See MainNavigationTest: Compose's shared main dispatcher may be left "scheduled" by an earlier test. */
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
    fun themeModeChosenInSettingsIsAppliedAndKept() {
        signIn()
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("appearance_preferences", Context.MODE_PRIVATE)
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = first.get()
        ShadowLooper.idleMainLooper()
        openApplicationSettings(activity)
        // The theme row shows the mode in force: nothing stored yet, so the dark workbench.
        assertEquals(listOf("主题", "深色"), texts(byTag(activity.window.decorView, "settings-theme-mode")))

        click(byTag(activity.window.decorView, "settings-theme-mode"))
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull("the theme selector did not open", dialog)
        val options = nodes(dialog.window!!.decorView)
        // One option per theme mode, the current one selected.
        assertEquals(listOf("深色", "浅色", "跟随系统"),
            ThemeMode.entries.map { mode -> texts(options.first { tag(it) == "theme-mode-option-" + mode.name }).first() })
        click(options.first { tag(it) == "theme-mode-option-LIGHT" })

        // The choice goes to the appearance preferences (which the app's theme follows), the
        // selector closes and the row shows the new mode.
        assertEquals("light", prefs.getString("theme_mode", null))
        assertFalse(dialog.isShowing)
        assertEquals(listOf("主题", "浅色"), texts(byTag(activity.window.decorView, "settings-theme-mode")))
        first.pause().stop().destroy()

        // The app starts again: the stored mode is the one in force.
        assertEquals(ThemeMode.LIGHT, AppearancePreferences(RuntimeEnvironment.getApplication()).themeModeState.value)
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        openApplicationSettings(second)
        assertEquals(listOf("主题", "浅色"), texts(byTag(second.window.decorView, "settings-theme-mode")))
    }

    @Test
    fun orientationChosenInSettingsIsApplied() {
        signIn()
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("appearance_preferences", Context.MODE_PRIVATE)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        openApplicationSettings(activity)
        assertEquals(listOf("屏幕方向", "跟随系统"), texts(byTag(activity.window.decorView, "settings-orientation-mode")))

        // The orientation dialog: one option per orientation; a choice is stored, turns the window and closes it.
        click(byTag(activity.window.decorView, "settings-orientation-mode"))
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull("the orientation dialog did not open", dialog)
        val options = nodes(dialog.window!!.decorView)
        assertEquals(ScreenOrientation.entries.map { "orientation-mode-option-" + it.name },
            options.mapNotNull { tag(it) }.filter { it.startsWith("orientation-mode-option-") })
        click(options.first { tag(it) == "orientation-mode-option-LANDSCAPE" })
        assertEquals("landscape", prefs.getString("orientation_mode", null))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        assertFalse(dialog.isShowing)
        assertEquals(listOf("屏幕方向", "横屏"), texts(byTag(activity.window.decorView, "settings-orientation-mode")))
    }

    @Test
    fun themeModeRules() {
        // The stored key maps back to its mode; nothing stored, or an unknown key, is the dark default.
        for (mode in ThemeMode.entries) assertEquals(mode, ThemeMode.fromKey(mode.key))
        assertEquals(ThemeMode.DARK, ThemeMode.fromKey(null))
        assertEquals(ThemeMode.DARK, ThemeMode.fromKey("sepia"))
        // DARK and LIGHT ignore the system; SYSTEM follows it.
        assertTrue(ThemeMode.DARK.isDark(false))
        assertFalse(ThemeMode.LIGHT.isDark(true))
        assertTrue(ThemeMode.SYSTEM.isDark(true))
        assertFalse(ThemeMode.SYSTEM.isDark(false))
    }

    /** Settings tab, then the application section's row in the section list. */
    private fun openApplicationSettings(activity: MainActivity) {
        val settingsLabel = activity.getString(NavDestination.Settings.labelRes)
        fun entry() = nodes(activity.window.decorView).firstOrNull {
            texts(it) == listOf(settingsLabel) && it.config.getOrNull(SemanticsActions.OnClick) != null
        }
        // The first frame after the activity starts may still be pending: wait for it (5 s at most).
        repeat(100) { if (entry() == null) ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS) }
        click(entry() ?: throw AssertionError("no settings entry; ${StartDiagnostics.describe(activity)}"))
        click(byTag(activity.window.decorView, "settings-workbench-section-APPLICATION"))
    }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun byTag(root: View, tag: String): SemanticsNode {
        val node = nodes(root).firstOrNull { tag(it) == tag }
        assertNotNull("no node tagged $tag", node)
        return node!!
    }

    private fun tag(node: SemanticsNode): String? = node.config.getOrNull(SemanticsProperties.TestTag)

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> { view.measureAndLayoutForTest(); flatten(view.semanticsOwner.rootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }
}
