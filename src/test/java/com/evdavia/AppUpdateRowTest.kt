package com.evdavia

import android.content.Context
import android.provider.Settings
import android.content.Intent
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
import app.core.AttestedAliasManager
import app.core.Callback
import app.core.CloudConfig
import app.core.CloudSessionManager
import app.core.LoginChannel
import app.core.LoginRequest
import app.core.ModelSource
import app.core.NavDestination
import app.core.SingletonComponent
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
import app.core.CompletedState
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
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
 * The app's own update from the application section's version row: signed in against the cloud
 * stand-in, with a newer release published there, the row offers it; its button downloads it
 * through AppUpdateForegroundService with the access token, then asks to allow installing unknown
 * apps and opens the package installer on the downloaded file.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateRowTest {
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
        // FileProvider keeps each authority's roots in a static cache, which would name this
        // test's files directory in the next test of the same sandbox.
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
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
    fun aNewerReleaseIsOfferedDownloadedAndHandedToTheInstaller() {
        signIn()
        cloud.addRelease(JSONObject().put("id", "rel-2").put("versionCode", 57).put("versionName", "0.0.57")
            .put("channel", "formal").put("publishedAt", "2026-02-01T00:00:00Z").put("notes", "Newer stand-in release"))
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        openApplicationSettings(activity)

        // Opening the section runs the app's access round, which names the newer release; the stand-in refuses the
        // access itself, and the download needs its token, so the test goes on behind the check.
        val row = "settings-workbench-row-app-version"
        awaitTexts(activity, row) { it.contains("发现正式版 0.0.57") }
        BehindAccessCheck.enter(SingletonComponent.of(activity).instanceManagerProvider.get().getModelSource())
        click(byTag(activity.window.decorView, "settings-workbench-app-update-action"))

        // The button starts the download service for the release with the round's access token.
        val start = shadowOf(app).nextStartedService
        assertNotNull("no download was started", start)
        assertEquals(AppUpdateForegroundService.ACTION_START, start.action)
        assertEquals("rel-2", start.getStringExtra(AppUpdateForegroundService.EXTRA_ID))
        assertEquals(cloud.baseUrl, start.getStringExtra(AppUpdateForegroundService.EXTRA_BASE_URL))
        assertEquals("0.0.57", start.getStringExtra(AppUpdateForegroundService.EXTRA_VERSION))
        assertTrue(start.getStringExtra(AppUpdateForegroundService.EXTRA_TOKEN)!!.startsWith("aa-"))
        val service = Robolectric.buildService(AppUpdateForegroundService::class.java, start).create().startCommand(0, 1)

        // The downloaded release is ready; "安装" first asks to allow installing unknown apps.
        awaitTexts(activity, row) { it.contains("更新包已准备完成") }
        assertEquals(CompletedState, AppUpdateForegroundService.installState.value)
        assertTrue(File(File(app.filesDir, "updates"), "update-0.0.57.apk").isFile)
        shadowOf(app).clearNextStartedActivities()
        click(byTag(activity.window.decorView, "settings-workbench-app-update-action"))
        assertTrue(texts(activity, row).contains("需要允许安装未知应用"))
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(app).nextStartedActivity.action)

        // Allowed, "授权" opens the package installer on the downloaded file.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        click(byTag(activity.window.decorView, "settings-workbench-app-update-action"))
        val installer = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, installer.action)
        assertEquals("application/vnd.android.package-archive", installer.type)
        assertTrue(texts(activity, row).contains("安装器已打开"))
        // The service stopped itself after handing the file over; it ends here as the system would end it.
        service.destroy()
    }

    @Test
    fun theReleaseOfThisBuildIsNotOffered() {
        // The cloud's newest release is this build's own (version code 56): nothing to update.
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        openApplicationSettings(activity)
        // The stand-in refuses the access round, and the row says the check can't be made; behind the check, the
        // round's answer (this build's release) offers nothing.
        awaitTexts(activity, "settings-workbench-row-app-version") { it.contains("暂时无法检查更新") }
        BehindAccessCheck.enter(SingletonComponent.of(activity).instanceManagerProvider.get().getModelSource())
        awaitTexts(activity, "settings-workbench-row-app-version") { it.contains("已是最新版本") }
        assertTrue(nodes(activity.window.decorView).none { tag(it) == "settings-workbench-app-update-action" })
    }

    /** Idles the app until the node tagged [tag] (with its merged children) shows texts matching [ok]. */
    private fun awaitTexts(activity: MainActivity, tag: String, ok: (List<String>) -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        var seen = emptyList<String>()
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            seen = texts(activity, tag)
            if (ok(seen)) return
            Thread.sleep(20)
        }
        throw AssertionError("$tag shows $seen")
    }

    private fun texts(activity: MainActivity, tag: String): List<String> {
        val node = byTag(activity.window.decorView, tag)
        return flatten(node).flatMap { texts(it) }
    }

    /** Settings tab, then the application section's row in the section list. */
    private fun openApplicationSettings(activity: MainActivity) {
        val settingsLabel = activity.getString(NavDestination.Settings.labelRes)
        click(nodes(activity.window.decorView).first {
            texts(it) == listOf(settingsLabel) && it.config.getOrNull(SemanticsActions.OnClick) != null
        })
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
