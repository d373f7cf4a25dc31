/*
 * Shows CameraScreen in a bare ComponentActivity over a Connection whose camera store is seeded
 * through VariantHolder, then checks the results against the stream and ONVIF services started
 * before each test. Each test builds a session, shows one Camera destination, and polls with
 * runUntil while the main looper advances, tapping semantics nodes found by their text. Results
 * are read from the ONVIF side: its PTZ position, its move status and its imaging settings. Camera
 * store changes made during a test reach the screen only after openCameraStore and then publish
 * are called on the same Connection.
 */
package com.evdavia

import android.os.Handler
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.core.Camera
import app.core.CameraOperationContext
import app.core.CameraRemover
import app.core.CameraScreen
import app.core.Connection
import app.core.Credentials
import app.core.ExternalCameraConfig
import app.core.ImagingClient
import app.core.OnvifClient
import app.core.OnvifConfig
import app.core.PrinterSessionState
import app.core.PrinterWebcam
import app.core.Repository
import app.core.VariantHolder
import app.core.initialPrinterSessionState
import com.evdavia.standins.CameraStreamStandIn
import com.evdavia.standins.OnvifStandIn
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper

/**
 * The camera destination's panel over the camera store: an app camera plays in the camera player,
 * and an app camera linked to an ONVIF camera is moved (PTZ) and its imaging changed from the
 * panel's controls, through the camera controller.
 */
@RunWith(RobolectricTestRunner::class)
class CameraControlTest {
    /**
     * Started in setUp and closed in tearDown, so each test gets fresh services.
     */
    private lateinit var stream: CameraStreamStandIn
    private lateinit var onvif: OnvifStandIn
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestAndroidKeyStore.install()
        stream = CameraStreamStandIn().start()
        // These are the user and password that the valid Credentials in the tests carry; the
        // "wrong" camera's different password is expected to be refused.
        onvif = OnvifStandIn("admin", "secret").start()
        restartComposeMainDispatcher()
    }

    @After
    fun tearDown() {
        stream.close()
        onvif.close()
    }

    /** See MainNavigationTest: AndroidUiDispatcher.Main may be left marked scheduled by an earlier test. */
    private fun restartComposeMainDispatcher() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String): Any = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(main)
        val callback = field("dispatchCallback")
        (field("handler") as Handler).post(callback as Runnable)
        (field("choreographer") as Choreographer).postFrameCallback(callback as Choreographer.FrameCallback)
        // Idling up to a second lets both posted dispatch callbacks run before any activity sets
        // its content.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    /** A session store on printer-1 whose camera store holds [cameras]. */
    private fun session(vararg cameras: ExternalCameraConfig): Connection {
        // Profiles are saved under the same printer id that the state below selects, so this list
        // is what the camera screen works from.
        VariantHolder(context, 10).saveCameraProfiles(mapOf("printer-1" to cameras.toList()))
        val state = PrinterSessionState.copy(initialPrinterSessionState(), null, "printer-1", null, 0L, 0L, null, null, null, null, null, 0L, 0L,
            null, null, null, null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, null, null, false,
            null, null, false, null, null, 0L, false, null, null, false, null, null, null, false, false, null, null, false, null, null, null,
            null, null, false, null, -1 xor 2, -1)
        val connection = Connection(state)
        // The context is attached before the first publish, which is the first call made on the
        // new Connection.
        connection.appContext = context
        connection.publish(emptyList<Any>())
        return connection
    }

    private fun binding(): OnvifConfig = runBlocking {
        // Loads the device's media profiles with the valid login and binds the first one; the
        // refused camera reuses this binding, so only its password differs.
        val profile = OnvifClient(onvif.deviceServiceUrl, Credentials("admin", "secret")).loadProfiles(null).first()
        OnvifConfig(onvif.deviceServiceUrl, profile.namespace, profile.token)
    }

    private fun show(connection: Connection, destination: Camera): ComponentActivity {
        // setup() brings the activity to resumed before Compose content is set on it.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { CameraScreen(connection, destination) }
        ShadowLooper.idleMainLooper()
        return activity
    }

    /**
     * Returns quietly on timeout: each round runs 10 ms of looper time and sleeps 5 ms of real
     * time, for up to 20 s, so callers follow it with an assert that names the failure.
     */
    private fun runUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
    }

    private fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> { view.measureAndLayoutForTest(); flatten(view.semanticsOwner.rootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }

    private fun screen(activity: ComponentActivity) = nodes(activity.window.decorView).flatMap { texts(it) }

    /**
     * Tries a clickable node whose own text is exactly the label, then a clickable node with a
     * direct child carrying it; grandchildren are not searched.
     */
    private fun button(activity: ComponentActivity, label: String): SemanticsNode? =
        nodes(activity.window.decorView).firstOrNull { texts(it) == listOf(label) && it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: nodes(activity.window.decorView).firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && n.children.any { texts(it) == listOf(label) } }

    private fun click(activity: ComponentActivity, label: String) {
        // Polls first because the control may appear only after the camera has been read, then
        // reads the node again for the assert.
        runUntil { button(activity, label) != null }
        val node = button(activity, label)
        assertNotNull("no $label on " + screen(activity), node)
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Idles after the tap so the click's effects are queued before the next check.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Depth-first in child order, returning the first view of the type found.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }

    /** The stand-in camera's move status, read as the app's ONVIF client reads it. */
    private fun moveStatus(): String = runBlocking {
        // Builds a new client on each call, and binding() reloads the profiles each time, so every
        // poll in runUntil makes fresh requests to the device.
        val client = ImagingClient(binding(), Credentials("admin", "secret"))
        client.connect()
        // Reads the PanTilt text of the first MoveStatus element in the GetStatus reply.
        client.sendProfileRequest("GetStatus", "", false).children("MoveStatus").first().childText("PanTilt")
    }

    @Test
    fun anOnvifCameraPlaysMovesAndChangesItsImagingFromTheCameraPanel() {
        val url = stream.baseUrl + "/stream/clip.wav"
        // Linked to the ONVIF camera through binding(), with the valid login, so the panel should
        // offer its PTZ and imaging controls.
        val ptz = ExternalCameraConfig("printdeck-camera:ptz", "PTZ", url, Credentials("admin", "secret"), 16.0 / 9.0, "rev-1", binding())
        val activity = show(session(ptz), Camera(ptz.uid))

        // The camera's stream plays in the panel's preview.
        runUntil { find(activity.window.decorView, WebView::class.java) != null }
        // The preview plays the configured stream URL unchanged.
        assertEquals(url, Shadows.shadowOf(find(activity.window.decorView, WebView::class.java)).lastLoadedUrl)

        // Read from the camera: its PTZ controls show. A tap pans right, then the camera stops.
        click(activity, "右")
        // As these tests read it, index 0 rises on 右 and falls on 左, and index 2 rises on 放大.
        runUntil { onvif.ptzPosition()[0] > 0.0 }
        assertTrue(onvif.ptzPosition()[0] > 0.0)
        // After the pan no stop is tapped, yet the move must end on its own; the zoom is ended by
        // 停止.
        runUntil { moveStatus() == "IDLE" }
        assertEquals("IDLE", moveStatus())
        click(activity, "放大")
        runUntil { onvif.ptzPosition()[2] > 0.0 }
        assertTrue(onvif.ptzPosition()[2] > 0.0)
        click(activity, "停止")
        runUntil { moveStatus() == "IDLE" }
        assertEquals("IDLE", moveStatus())

        // The brightness slider, let go at 60, sets the camera's brightness.
        val all = nodes(activity.window.decorView)
        // The slider is the first node with SetProgress at or after the 亮度 label in flatten order,
        // which puts a node before its children and earlier siblings first.
        val label = all.indexOfFirst { texts(it) == listOf("亮度") }
        assertTrue("no brightness on " + screen(activity), label >= 0)
        val slider = all.drop(label).first { it.config.getOrNull(SemanticsActions.SetProgress) != null }
        // Setting progress to 60 should reach the camera as exactly 60.0, compared with zero
        // tolerance below.
        slider.config[SemanticsActions.SetProgress].action!!.invoke(60f)
        ShadowLooper.idleMainLooper()
        runUntil { onvif.imagingSettings()["Brightness"] == 60.0 }
        assertEquals(60.0, onvif.imagingSettings()["Brightness"]!!, 0.0)
        // No error or failure text may appear anywhere on the screen after these actions.
        assertFalse(screen(activity).toString(), screen(activity).any { it.contains("错误") || it.contains("失败") })
    }

    @Test
    fun aCameraWithoutOnvifOrWithAWrongLoginShowsWhyItIsNotControlled() {
        // The plain camera has no ONVIF binding; the wrong one is bound but carries a password the
        // device refuses.
        val plain = ExternalCameraConfig("printdeck-camera:plain", "Plain", stream.baseUrl + "/stream/plain.wav", Credentials("", ""), 1.0, "rev-1", null)
        val wrong = ExternalCameraConfig("printdeck-camera:wrong", "Wrong", stream.baseUrl + "/stream/wrong.wav", Credentials("admin", "nope"), 1.0, "rev-2", binding())
        val connection = session(plain, wrong)

        val unlinked = show(connection, Camera(plain.uid))
        runUntil { screen(unlinked).contains("可在管理摄像头中关联 ONVIF 控制") }
        assertTrue(screen(unlinked).toString(), screen(unlinked).contains("可在管理摄像头中关联 ONVIF 控制"))
        // Neither camera may offer pan controls: one is unlinked, the other refused.
        assertTrue(button(unlinked, "右") == null)

        val refused = show(connection, Camera(wrong.uid))
        runUntil { screen(refused).contains("摄像头用户名或密码错误") }
        assertTrue(screen(refused).toString(), screen(refused).contains("摄像头用户名或密码错误"))
        assertTrue(button(refused, "右") == null)
        // All three PTZ axes are still zero, so nothing moved the device.
        assertEquals(listOf(0.0, 0.0, 0.0), onvif.ptzPosition().toList())
    }
    @Test
    fun aCameraAddedEditedAndRemovedInTheStoreIsListedControlledAndDropped() {
        val desk = ExternalCameraConfig("printdeck-camera:desk", "Desk", stream.baseUrl + "/stream/desk.wav", Credentials("", ""), 1.0, "rev-1", null)
        val connection = session(desk)
        val activity = show(connection, Camera(desk.uid))
        runUntil { screen(activity).contains("可在管理摄像头中关联 ONVIF 控制") }
        assertTrue(screen(activity).toString(), screen(activity).contains("Desk"))

        // Added: a second camera is listed beside the first, and picking it shows it.
        val top = ExternalCameraConfig("printdeck-camera:top", "Top", stream.baseUrl + "/stream/top.wav", Credentials("", ""), 1.0, "rev-1", null)
        // Rewrites the stored list, reloads the store into the connection, then publishes so the
        // screen recomposes with both cameras.
        VariantHolder(context, 10).saveCameraProfiles(mapOf("printer-1" to listOf(desk, top)))
        connection.openCameraStore(context)
        connection.publish(emptyList<Any>())
        click(activity, "Top")
        runUntil { find(activity.window.decorView, WebView::class.java)?.let { Shadows.shadowOf(it).lastLoadedUrl } == top.url }
        assertEquals(top.url, Shadows.shadowOf(find(activity.window.decorView, WebView::class.java)).lastLoadedUrl)

        // Edited: linked to the ONVIF camera (a new revision), its controls show and move it.
        val linked = ExternalCameraConfig(top.uid, "Top", top.url, Credentials("admin", "secret"), 1.0, "rev-2", binding())
        VariantHolder(context, 10).saveCameraProfiles(mapOf("printer-1" to listOf(desk, linked)))
        connection.openCameraStore(context)
        connection.publish(emptyList<Any>())
        click(activity, "左")
        runUntil { onvif.ptzPosition()[0] < 0.0 }
        assertTrue(onvif.ptzPosition()[0] < 0.0)
        runUntil { moveStatus() == "IDLE" }

        // Removed: it leaves the list, and the panel falls back to no selection.
        val webcam = connection.currentState().webcams.map { it as PrinterWebcam }.first { it.uid == top.uid }
        // With Dispatchers.Unconfined the removal starts on this thread at once, running until its
        // first suspension.
        CameraRemover(Repository(connection), CameraOperationContext("printer-1", 0L), webcam, null).invoke(CoroutineScope(Dispatchers.Unconfined), null)
        runUntil { !screen(activity).contains("Top") }
        assertFalse(screen(activity).toString(), screen(activity).contains("Top"))
        // The persisted store keeps only Desk after the removal.
        assertEquals(listOf(desk), VariantHolder(context, 10).loadCameraProfiles()["printer-1"])
        // Runs main-looper work due within the next second before tearDown closes the services.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }
}
