package com.evdavia

import android.os.Handler
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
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
import app.core.CloudConfig
import app.core.CloudSessionManager
import app.core.Credentials
import app.core.ExternalCameraConfig
import app.core.LoginChannel
import app.core.LoginRequest
import app.core.ModelSource
import app.core.NavDestination
import app.core.OnvifClient
import app.core.OnvifConfig
import app.core.ScreenHelpers
import app.core.ValueProvider
import app.core.VariantHolder
import app.core.fetchLegalDocuments
import app.core.loginCoroutine
import com.evdavia.standins.CameraStreamStandIn
import com.evdavia.standins.MoonrakerStandIn
import com.evdavia.standins.CloudStandIn
import com.evdavia.standins.OnvifStandIn
import com.evdavia.standins.StandInTls
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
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
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper

/**
 * The printer settings' cameras from MainActivity, signed in against the cloud stand-in with an
 * active printer: a webcam is added (its stream on the camera stream stand-in), edited, opened in
 * the camera destination's player, and removed; the camera store keeps each change. A camera linked to the
 * ONVIF stand-in, opened from there, is panned and its brightness set from the camera destination's controls.
 */
@RunWith(RobolectricTestRunner::class)
class CameraSettingsTest {
    private lateinit var cloud: CloudStandIn
    private lateinit var stream: CameraStreamStandIn
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        val trust = StandInTls.get().writeTrustStore(File.createTempFile("standin", ".p12"))
        System.setProperty("javax.net.ssl.trustStore", trust.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", "standin")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        SSLContext.setDefault(StandInTls.get().clientContext())
        TestAndroidKeyStore.install()
        cloud = CloudStandIn().start()
        stream = CameraStreamStandIn().start()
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
        stream.close()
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
    fun aWebcamIsAddedEditedOpenedAndRemovedFromThePrinterSettings() {
        signIn()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val connection = AuthStateViewModelFactory.of(activity).connection
        connection.setConfigs(listOf(AgentConfig(id = "p1", name = "Bench printer")))
        connection.setActiveId("p1")

        // Settings tab, then the printer section: no cameras yet.
        click(nodes().first { texts(it) == listOf(activity.getString(NavDestination.Settings.labelRes)) && it.config.getOrNull(SemanticsActions.OnClick) != null })
        click(tagged("settings-workbench-section-PRINTER"))
        assertTrue(texts().toString(), waitFor { texts().contains("尚未添加摄像头") })

        // Added: name and stream URL typed into the form, saved into the camera store and listed.
        val url = stream.baseUrl + "/stream/desk.wav"
        click(tagged("camera-add"))
        type("camera-form-name", "Desk")
        type("camera-form-url", url)
        click(tagged("camera-save"))
        assertTrue(texts().toString(), waitFor { texts().contains("Desk") && texts().contains("PrintDeck 添加") })
        val added = stored().single()
        assertEquals(listOf("Desk", url), listOf(added.name, added.url))

        // Edited: renamed, saved under a new revision with the same uid.
        click(tagged("camera-edit-" + added.uid))
        type("camera-form-name", "Desk left")
        click(tagged("camera-save"))
        assertTrue(texts().toString(), waitFor { texts().contains("Desk left") })
        val edited = stored().single()
        assertEquals(added.uid, edited.uid)
        assertEquals("Desk left", edited.name)
        assertNotEquals(added.revision, edited.revision)

        // Opened: the camera destination plays its stream from the stand-in.
        click(tagged("camera-open-" + added.uid))
        val played = waitFor { find(activity.window.decorView, WebView::class.java)?.let { Shadows.shadowOf(it).lastLoadedUrl } == url }
        assertTrue("" + texts() + " " + find(activity.window.decorView, WebView::class.java)?.let { Shadows.shadowOf(it).lastLoadedUrl } + " " + stream.paths(), played)
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()

        // Removed: it leaves the list and the store.
        click(tagged("camera-remove-" + added.uid))
        assertTrue(texts().toString(), waitFor { texts().contains("尚未添加摄像头") })
        assertFalse(texts().contains("Desk left"))
        assertEquals(emptyList<Any>(), stored())
    }

    @Test
    fun anOnvifCameraOpenedFromThePrinterSettingsMovesAndChangesItsImaging() {
        val onvif = OnvifStandIn("admin", "secret").start()
        try {
            // A camera of p1 linked to the ONVIF stand-in (the link is made in the camera store: the panel that links
            // one, CameraManagementPanel, is not in the build).
            val profile = runBlocking { OnvifClient(onvif.deviceServiceUrl, Credentials("admin", "secret")).loadProfiles(null).first() }
            val ptz = ExternalCameraConfig("printdeck-camera:ptz", "PTZ", stream.baseUrl + "/stream/ptz.wav", Credentials("admin", "secret"),
                16.0 / 9.0, "rev-1", OnvifConfig(onvif.deviceServiceUrl, profile.namespace, profile.token))
            VariantHolder(RuntimeEnvironment.getApplication(), 10).saveCameraProfiles(mapOf("p1" to listOf(ptz)))
            signIn()
            activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            val connection = AuthStateViewModelFactory.of(activity).connection
            connection.setConfigs(listOf(AgentConfig(id = "p1", name = "Bench printer")))
            connection.setActiveId("p1")

            // Settings, the printer section, the camera's open: the camera destination shows its PTZ controls.
            click(nodes().first { texts(it) == listOf(activity.getString(NavDestination.Settings.labelRes)) && it.config.getOrNull(SemanticsActions.OnClick) != null })
            click(tagged("settings-workbench-section-PRINTER"))
            click(tagged("camera-open-" + ptz.uid))
            assertTrue(texts().toString(), waitFor { nodes().any { texts(it) == listOf("右") && it.config.getOrNull(SemanticsActions.OnClick) != null } })
            // The brightness slider, let go at 60, sets the camera's brightness.
            assertTrue(texts().toString(), waitFor { texts().contains("亮度") })
            val all = nodes()
            val slider = all.drop(all.indexOfFirst { texts(it) == listOf("亮度") }).first { it.config.getOrNull(SemanticsActions.SetProgress) != null }
            slider.config[SemanticsActions.SetProgress].action!!.invoke(60f)
            ShadowLooper.idleMainLooper()
            assertTrue(waitFor { onvif.imagingSettings()["Brightness"] == 60.0 })
            // A tap pans the camera right.
            click(nodes().first { texts(it) == listOf("右") && it.config.getOrNull(SemanticsActions.OnClick) != null })
            assertTrue(waitFor { onvif.ptzPosition()[0] > 0.0 })
        } finally {
            onvif.close()
        }
    }

    /**
     * The printer's own webcams: connected to the Moonraker stand-in, a webcam added through its API is announced
     * (notify_webcams_changed); the printer settings list its webcams and Home's 摄像头 opens the first one.
     */
    @Test
    fun thePrintersAnnouncedWebcamsAreListedAndOpenFromHome() {
        val moonraker = MoonrakerStandIn().start()
        try {
            signIn()
            activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            ShadowLooper.idleMainLooper()
            val viewModel = AuthStateViewModelFactory.of(activity)
            viewModel.connection.setConfigs(listOf(AgentConfig(id = "p1", name = "Bench printer", baseUrl = moonraker.baseUrl)))
            viewModel.connection.setActiveId("p1")
            viewModel.connection.setBaseUrl(moonraker.baseUrl)
            ScreenHelpers.ensureRefreshed(viewModel)
            // The realtime socket is open once the stand-in counts it.
            val info = { JSONObject(URL(moonraker.baseUrl + "/server/info").readText()).getJSONObject("result") }
            assertTrue(waitFor { info().optInt("websocket_count") > 0 })
            (URL(moonraker.baseUrl + "/server/webcams/item?name=Nozzle%20cam").openConnection() as HttpURLConnection).run {
                requestMethod = "POST"
                assertEquals(200, responseCode)
            }

            click(nodes().first { texts(it) == listOf(activity.getString(NavDestination.Settings.labelRes)) && it.config.getOrNull(SemanticsActions.OnClick) != null })
            click(tagged("settings-workbench-section-PRINTER"))
            assertTrue(texts().toString(), waitFor { texts().containsAll(listOf("printer-cam", "Nozzle cam", "Moonraker · 只读")) })

            click(nodes().first { texts(it) == listOf(activity.getString(NavDestination.Home.labelRes)) && it.config.getOrNull(SemanticsActions.OnClick) != null })
            click(tagged("home-hero-camera"))
            val url = moonraker.baseUrl + "/webcam/?action=stream"
            assertTrue(texts().toString(), waitFor { find(activity.window.decorView, WebView::class.java)?.let { Shadows.shadowOf(it).lastLoadedUrl } == url })
        } finally {
            moonraker.close()
        }
    }

    /** A camera added by hand is listed again after a new start of the app, and whenever its printer is chosen again. */
    @Test
    fun aHandAddedCameraIsListedAfterANewStartAndAPrinterSwitch() {
        signIn()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        ShadowLooper.idleMainLooper()
        AuthStateViewModelFactory.of(activity).connection.run {
            setConfigs(listOf(AgentConfig(id = "p1", name = "Bench printer"), AgentConfig(id = "p2", name = "Spare printer")))
            setActiveId("p1")
        }
        val settings = { click(nodes().first { texts(it) == listOf(activity.getString(NavDestination.Settings.labelRes)) && it.config.getOrNull(SemanticsActions.OnClick) != null }) }
        settings()
        click(tagged("settings-workbench-section-PRINTER"))
        click(tagged("camera-add"))
        type("camera-form-name", "Desk")
        type("camera-form-url", stream.baseUrl + "/stream/desk.wav")
        click(tagged("camera-save"))
        assertTrue(texts().toString(), waitFor { texts().contains("Desk") })

        controller.pause().stop().destroy()
        restartComposeMainDispatcher()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        settings()
        click(tagged("settings-workbench-section-PRINTER"))
        assertTrue(texts().toString(), waitFor { texts().contains("Desk") })
        val connection = AuthStateViewModelFactory.of(activity).connection
        connection.setActiveId("p2")
        assertTrue(texts().toString(), waitFor { texts().contains("尚未添加摄像头") })
        connection.setActiveId("p1")
        assertTrue(texts().toString(), waitFor { texts().contains("Desk") })
    }

    /** The cameras the camera store holds for the printer p1. */
    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun stored(): List<ExternalCameraConfig> =
        (VariantHolder(RuntimeEnvironment.getApplication(), 10).loadCameraProfiles() as Map<*, *>)["p1"] as List<ExternalCameraConfig>

    private fun type(tag: String, text: String) {
        assertTrue(waitFor { nodes().any { tag(it) == tag } })
        val field = nodes().first { tag(it) == tag }
        val target = flatten(field).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        target.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ShadowLooper.idleMainLooper()
    }

    private fun waitFor(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
            if (condition()) return true
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
        return condition()
    }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun tagged(tag: String): SemanticsNode {
        assertTrue("no $tag on " + texts(), waitFor { nodes().any { tag(it) == tag } })
        val node = nodes().first { tag(it) == tag }
        return if (node.config.getOrNull(SemanticsActions.OnClick) != null) node
        else flatten(node).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
    }

    private fun tag(node: SemanticsNode): String? = node.config.getOrNull(SemanticsProperties.TestTag)

    private fun texts(): List<String> = nodes().flatMap { texts(it) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    private fun nodes(): List<SemanticsNode> = nodes(activity.window.decorView)

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> { view.measureAndLayoutForTest(); flatten(view.semanticsOwner.rootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    private fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }
}
