package com.evdavia

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.NetworkCapabilities
import android.os.Handler
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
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
import com.evdavia.standins.CloudStandIn
import com.evdavia.standins.MoonrakerStandIn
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
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The printer's cameras from MainActivity, signed in against the cloud stand-in with an active printer: the camera
 * management panel (Settings › 打印机 › 管理摄像头) adds, edits, previews and removes a webcam, finds the ONVIF stand-in on
 * the network and links it with its login; the Control tab's camera card plays a camera's stream and opens its camera page,
 * whose PTZ, presets, imaging and manual focus reach the ONVIF stand-in.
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
        System.clearProperty("evdavia.onvif.discoveryHost")
        System.clearProperty("evdavia.onvif.discoveryPort")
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

    /** Signed in, MainActivity started with the printer p1 chosen. */
    private fun start() {
        signIn()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val connection = AuthStateViewModelFactory.of(activity).connection
        connection.setConfigs(listOf(AgentConfig(id = "p1", name = "Bench printer")))
        connection.setActiveId("p1")
    }

    private fun openPanel() {
        click(nodes().first { texts(it) == listOf(activity.getString(NavDestination.Settings.labelRes)) && it.config.getOrNull(SemanticsActions.OnClick) != null })
        click(tagged("settings-workbench-section-PRINTER"))
        click(tagged("settings-workbench-row-cameras"))
        assertTrue(texts().toString(), waitFor { tagged("camera-management-body", false) != null })
    }

    @Test
    fun aWebcamIsAddedEditedPreviewedAndRemovedInThePanel() {
        start()
        openPanel()
        assertTrue(texts().toString(), waitFor { texts().contains("尚未添加摄像头") })

        // Added: name and stream URL typed into the form, saved into the camera store and listed.
        val url = stream.baseUrl + "/stream/desk.wav"
        click(button("手动添加"))
        type("名称", "Desk")
        type("视频地址", url)
        click(button("保存"))
        assertTrue(texts().toString(), waitFor { texts().contains("Desk") && texts().contains("PrintDeck 添加") })
        val added = stored().single()
        assertEquals(listOf("Desk", url), listOf(added.name, added.url))

        // Edited: renamed, saved under a new revision with the same uid.
        click(tagged("camera-edit-" + added.uid))
        type("名称", "Desk left")
        click(button("保存"))
        assertTrue(texts().toString(), waitFor { texts().contains("Desk left") })
        val edited = stored().single()
        assertEquals(listOf(added.uid, "Desk left"), listOf(edited.uid, edited.name))
        assertNotEquals(added.revision, edited.revision)

        // Previewed: the panel's player plays its stream from the stand-in.
        click(tagged("camera-preview-" + added.uid))
        assertTrue(stream.paths().toString(), waitFor { webViews().any { Shadows.shadowOf(it).lastLoadedUrl == url } })
        click(button("停止预览"))

        // Removed after the confirmation: it leaves the list and the store.
        click(tagged("camera-remove-" + added.uid))
        click(button("删除", dialog = true))
        assertTrue(texts().toString(), waitFor { texts().contains("尚未添加摄像头") })
        assertFalse(texts().contains("Desk left"))
        assertEquals(emptyList<Any>(), stored())
    }

    /** The ONVIF search and link: the stand-in answers WS-Discovery on this machine (the discovery settings point the probe at it). */
    @Test
    fun anOnvifCameraIsFoundLinkedWithItsLoginAndPannedFromItsCameraPage() {
        OnvifStandIn("admin", "secret").start().use { onvif ->
            System.setProperty("evdavia.onvif.discoveryHost", "127.0.0.1")
            System.setProperty("evdavia.onvif.discoveryPort", onvif.startDiscoveryResponder(0).toString())
            onLocalNetwork()
            start()
            openPanel()

            // 自动发现 searches the network and lists the stand-in's camera; choosing it asks for its login.
            click(button("自动发现"))
            assertTrue(texts().toString(), waitFor(60_000, 200) { texts().contains("StandIn") })
            click(nodes().first { texts(it).contains("StandIn") && it.config.getOrNull(SemanticsActions.OnClick) != null })
            type("用户名（可选）", "admin")
            type("密码（可选）", "wrong")
            click(button("读取视频流"))
            assertTrue(texts().toString(), waitFor { tagged("camera-management-error", false)?.let { texts(it) } == listOf("摄像头用户名或密码错误") })

            // With the right password its streams are read; the main stream fills the form, linked to the camera.
            type("密码（可选）", "secret")
            click(button("读取视频流"))
            assertTrue(texts().toString(), waitFor { texts().contains("H264 · 1920 × 1080") })
            click(nodes().first { texts(it).contains("MainStream") && it.config.getOrNull(SemanticsActions.OnClick) != null })
            assertTrue(texts().toString(), waitFor { texts().contains("已关联 ONVIF 控制") })
            click(button("保存"))
            assertTrue(texts().toString(), waitFor { stored().size == 1 })
            val saved = stored().single()
            assertEquals(listOf("StandIn", "rtsp://127.0.0.1:${onvif.port}/stream1", onvif.deviceServiceUrl, "secret"),
                listOf(saved.name, saved.url, saved.authConfig?.endpoint, saved.credentials.password))
            // Its link is dropped and made again from its form (关联 ONVIF searches again; the form keeps its address and takes the sub stream's link).
            click(tagged("camera-edit-" + saved.uid))
            click(button("解除关联"))
            assertTrue(texts().toString(), waitFor { texts().contains("未关联 ONVIF 控制") })
            click(button("关联 ONVIF"))
            assertTrue(texts().toString(), waitFor(60_000, 200) { texts().contains("StandIn") })
            click(nodes().first { texts(it).contains("StandIn") && it.config.getOrNull(SemanticsActions.OnClick) != null })
            click(button("读取视频流"))
            assertTrue(texts().toString(), waitFor { texts().contains("SubStream") })
            click(nodes().first { texts(it).contains("SubStream") && it.config.getOrNull(SemanticsActions.OnClick) != null })
            assertTrue(texts().toString(), waitFor { texts().contains("已关联 ONVIF 控制") })
            click(button("保存"))
            assertTrue(texts().toString(), waitFor { stored().single().authConfig?.profileToken == "profile_2" })
            assertEquals(saved.url, stored().single().url)
            click(button("关闭"))

            // Its camera page, opened from its card on the Control tab, pans the camera.
            openCameraPage(saved.uid)
            click(button("右"))
            assertTrue(waitFor { onvif.ptzPosition()[0] > 0.0 })
        }
    }

    /** The camera page of a linked camera: its PTZ presets (go to, remove), an imaging setting and its manual focus. */
    @Test
    fun theCameraPageGoesToAndRemovesPresetsSetsImagingAndFocus() {
        OnvifStandIn("admin", "secret").start().use { onvif ->
            val profile = runBlocking { OnvifClient(onvif.deviceServiceUrl, Credentials("admin", "secret")).loadProfiles(null).first() }
            val ptz = ExternalCameraConfig("printdeck-camera:ptz", "PTZ", stream.baseUrl + "/stream/ptz.wav", Credentials("admin", "secret"),
                16.0 / 9.0, "rev-1", OnvifConfig(onvif.deviceServiceUrl, profile.namespace, profile.token))
            VariantHolder(RuntimeEnvironment.getApplication(), 10).saveCameraProfiles(mapOf("p1" to listOf(ptz)))
            start()
            openCameraPage(ptz.uid)

            // The brightness slider, let go at 60, sets the camera's brightness.
            assertTrue(texts().toString(), waitFor { texts().contains("亮度") })
            val all = nodes()
            val slider = all.drop(all.indexOfFirst { texts(it) == listOf("亮度") }).first { it.config.getOrNull(SemanticsActions.SetProgress) != null }
            slider.config[SemanticsActions.SetProgress].action!!.invoke(60f)
            assertTrue(waitFor { onvif.imagingSettings()["Brightness"] == 60.0 })

            // The camera's preset is listed; after a pan, going to it moves the camera back, and 删除预置位 removes it. (The
            // controller takes a new operation once the camera's stop has been sent, so each tap is repeated until it lands.)
            click(button("右"))
            assertTrue(waitFor { onvif.ptzPosition()[0] > 0.0 })
            click(button("停止"))
            assertTrue(retry({ click(tagged("camera-preset-1")) }) { onvif.ptzPosition()[0] == 0.0 })
            assertTrue(retry({ click(tagged("camera-preset-remove-1")) }) { onvif.presetTokens().isEmpty() })
            assertTrue(texts().toString(), waitFor { tagged("camera-preset-1", false) == null })

            // A focus position outside the camera's range shows the client's message; one inside moves the focus.
            type("手动对焦位置", "2")
            assertTrue(texts().toString(), retry({ click(button("对焦")) }) { texts().contains("对焦参数超出设备范围") })
            type("手动对焦位置", "0.4")
            assertTrue(retry({ click(button("对焦")) }) { onvif.focusPosition() == 0.4 })
        }
    }

    /** The Control tab's camera cards, one placed for each of two cameras: each plays its camera's stream and opens its camera page. */
    @Test
    fun theControlTabsCameraCardsPlayAndOpenTheirOwnCameras() {
        val cameras = listOf("card", "desk").map {
            ExternalCameraConfig("printdeck-camera:$it", "Cam $it", stream.baseUrl + "/stream/$it.wav", Credentials("", ""), 16.0 / 9.0, "rev-1", null)
        }
        VariantHolder(RuntimeEnvironment.getApplication(), 10).saveCameraProfiles(mapOf("p1" to cameras))
        start()
        cameras.forEach { addCameraCard(it.uid) }
        for (camera in cameras) {
            assertTrue(texts().toString(), waitFor { tagged("card-webcam-" + camera.uid, false) != null && webViews().any { Shadows.shadowOf(it).lastLoadedUrl == camera.url } })
            assertTrue(cardTexts("card-webcam-" + camera.uid).containsAll(listOf(camera.name, "实时画面")))
        }
        for (camera in cameras) {
            click(tagged("card-webcam-" + camera.uid))
            // Its page names it as the chosen camera and plays its stream alone (the cards' players gone with the tab).
            assertTrue(texts().toString(), waitFor { texts().let { it.getOrNull(it.indexOf("摄像头") + 1) } == camera.name })
            assertTrue(texts().toString(), waitFor { webViews().map { Shadows.shadowOf(it).lastLoadedUrl } == listOf(camera.url) })
            activity.onBackPressedDispatcher.onBackPressed()
            ShadowLooper.idleMainLooper()
        }
    }

    /**
     * The printer's own webcams: connected to the Moonraker stand-in, a webcam added through its API is announced
     * (notify_webcams_changed); the camera panel lists its webcams and Home's 摄像头 opens the first one.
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

            openPanel()
            assertTrue(texts().toString(), waitFor { texts().containsAll(listOf("printer-cam", "Nozzle cam", "Moonraker · 只读")) })
            click(button("关闭"))

            click(nodes().first { texts(it) == listOf(activity.getString(NavDestination.Home.labelRes)) && it.config.getOrNull(SemanticsActions.OnClick) != null })
            click(tagged("home-hero-camera"))
            val url = moonraker.baseUrl + "/webcam/?action=stream"
            assertTrue(texts().toString(), waitFor { webViews().any { Shadows.shadowOf(it).lastLoadedUrl == url } })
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
        openPanel()
        click(button("手动添加"))
        type("名称", "Desk")
        type("视频地址", stream.baseUrl + "/stream/desk.wav")
        click(button("保存"))
        assertTrue(texts().toString(), waitFor { texts().contains("Desk") && texts().contains("PrintDeck 添加") })

        controller.pause().stop().destroy()
        restartComposeMainDispatcher()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        openPanel()
        assertTrue(texts().toString(), waitFor { texts().contains("Desk") })
        val connection = AuthStateViewModelFactory.of(activity).connection
        connection.setActiveId("p2")
        assertTrue(texts().toString(), waitFor { texts().contains("尚未添加摄像头") })
        connection.setActiveId("p1")
        assertTrue(texts().toString(), waitFor { texts().contains("Desk") })
    }

    /** The device is on a Wi-Fi network whose interface is this machine's loopback (where the discovery responder listens). */
    private fun onLocalNetwork() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val network = manager.activeNetwork!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        Shadows.shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        Shadows.shadowOf(manager).setNetworkCapabilities(network, capabilities)
        Shadows.shadowOf(manager).setLinkProperties(network, LinkProperties().apply { interfaceName = "lo" })
    }

    /** The Control tab's add-card sheet places the camera card of [uid]. */
    private fun addCameraCard(uid: String) {
        click(nodes().first { texts(it) == listOf(activity.getString(NavDestination.Control.labelRes)) && it.config.getOrNull(SemanticsProperties.Role) == Role.Tab && it.boundsInRoot.left >= 0f })
        click(nodes(true).first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("添加控制卡片") })
        click(tagged("add-card-camera-$uid"))
        assertTrue(texts().toString(), waitFor { tagged("card-webcam-$uid", false) != null })
    }

    /** The camera page of [uid], opened from its card on the Control tab. */
    private fun openCameraPage(uid: String) {
        addCameraCard(uid)
        click(tagged("card-webcam-$uid"))
        assertTrue(texts().toString(), waitFor { nodes().any { texts(it) == listOf("右") && it.config.getOrNull(SemanticsActions.OnClick) != null } })
    }

    /** The cameras the camera store holds for the printer p1. */
    @Suppress("UNCHECKED_CAST")
    private fun stored(): List<ExternalCameraConfig> =
        (VariantHolder(RuntimeEnvironment.getApplication(), 10).loadCameraProfiles() as Map<*, *>)["p1"] as List<ExternalCameraConfig>? ?: emptyList()

    /** Types [text] into the field labelled [label]. */
    private fun type(label: String, text: String) {
        var field: SemanticsNode? = null
        assertTrue("no $label on " + texts(), waitFor { field = nodes().firstOrNull { texts(it).contains(label) && it.config.getOrNull(SemanticsActions.SetText) != null }; field != null })
        field!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ShadowLooper.idleMainLooper()
    }

    /** The enabled clickable node reading [label] (in the topmost dialog when [dialog]). */
    private fun button(label: String, dialog: Boolean = false): SemanticsNode {
        var node: SemanticsNode? = null
        assertTrue("no $label on " + texts(), waitFor {
            val within = if (dialog) windowNodes().last() else nodes()
            node = within.firstOrNull { texts(it) == listOf(label) && it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Disabled) == null }
            node != null
        })
        return node!!
    }

    private fun waitFor(timeout: Long = 15_000, step: Long = 10, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeout
        while (System.currentTimeMillis() < end) {
            windows().forEach { measure(it) }
            if (condition()) return true
            ShadowLooper.idleMainLooper(step, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
        return condition()
    }

    /** Repeats [action] until [condition] holds (each try waits a second for it). */
    private fun retry(action: () -> Unit, condition: () -> Boolean): Boolean {
        repeat(10) {
            action()
            if (waitFor(1_000) { condition() }) return true
        }
        return false
    }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun tagged(tag: String, required: Boolean): SemanticsNode? {
        if (required) assertTrue("no $tag on " + texts(), waitFor { nodes().any { tag(it) == tag } })
        val node = nodes().firstOrNull { tag(it) == tag } ?: return null
        return if (node.config.getOrNull(SemanticsActions.OnClick) != null) node
        else flatten(node).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } ?: node
    }

    private fun tagged(tag: String): SemanticsNode = tagged(tag, true)!!

    private fun tag(node: SemanticsNode): String? = node.config.getOrNull(SemanticsProperties.TestTag)

    private fun texts(): List<String> = nodes().flatMap { texts(it) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    private fun cardTexts(tag: String): List<String> = nodes(true).filter { tag(it) == tag }.flatMap { flatten(it) }.flatMap { texts(it) }

    /** Every window's root view: the activity's and each dialog's. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
    }

    private fun measure(view: View) {
        when (view) {
            is ViewRootForTest -> view.measureAndLayoutForTest()
            is ViewGroup -> (0 until view.childCount).forEach { measure(view.getChildAt(it)) }
        }
    }

    /** The semantics nodes of each window (merged, or unmerged as well when [unmerged]), one list a window. */
    private fun windowNodes(unmerged: Boolean = false): List<List<SemanticsNode>> = windows().map { nodes(it, unmerged) }

    private fun nodes(unmerged: Boolean = false): List<SemanticsNode> = windowNodes(unmerged).flatten()

    private fun nodes(view: View, unmerged: Boolean): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> {
            view.measureAndLayoutForTest()
            flatten(view.semanticsOwner.rootSemanticsNode) + if (unmerged) flatten(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()
        }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it), unmerged) }
        else -> emptyList()
    }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    private fun webViews(): List<WebView> = windows().flatMap { find(it) }

    private fun find(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it)) }
        else -> emptyList()
    }
}
