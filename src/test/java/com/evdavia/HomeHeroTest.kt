// The Home hero card's jobs from MainActivity against the Moonraker stand-in: the way back from Klipper's shutdown
// (the fault panel's RESTART and FIRMWARE_RESTART, DeckPanelLambda3's mode 2, sent through recoverFault), the printer's
// photo (picked through the system picker and prepared by ImagePreparationTask, shown on Home and the dashboard, back to
// the default), and excluding the object being printed after its confirmation.
package com.evdavia

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.provider.MediaStore
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.core.AR
import app.core.AgentConfig
import app.core.AttestedAliasManager
import app.core.AuthStateViewModel
import app.core.Callback
import app.core.CloudConfig
import app.core.CloudSessionManager
import app.core.LoginChannel
import app.core.LoginRequest
import app.core.ModelSource
import app.core.PrinterSessionState
import app.core.ValueProvider
import app.core.fetchLegalDocuments
import app.core.loginCoroutine
import com.evdavia.standins.CloudStandIn
import com.evdavia.standins.MoonrakerStandIn
import com.evdavia.standins.StandInPrinter
import com.evdavia.standins.StandInTls
import java.io.ByteArrayInputStream
import java.io.File
import java.nio.charset.StandardCharsets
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

@RunWith(RobolectricTestRunner::class)
class HomeHeroTest {
    private lateinit var cloud: CloudStandIn
    private lateinit var moonraker: MoonrakerStandIn
    /**
     * Assigned only by start(), so any test that touches activity, pick or the photo checks must
     * call start() first.
     */
    private lateinit var activity: MainActivity
    /**
     * The SupervisorJob keeps one failed child from cancelling the others; the scope is handed to
     * ModelSource in start() and cancelled in tearDown.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before
    fun setUp() {
        val trust = StandInTls.get().writeTrustStore(File.createTempFile("standin", ".p12"))
        System.setProperty("javax.net.ssl.trustStore", trust.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", "standin")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        SSLContext.setDefault(StandInTls.get().clientContext())
        // Installed before start() builds AttestedAliasManager, which needs a key store under
        // Robolectric.
        TestAndroidKeyStore.install()
        cloud = CloudStandIn().start()
        moonraker = MoonrakerStandIn().start()
        // Set before MainActivity is built and cleared in tearDown, so it stays within this test.
        System.setProperty("evdavia.cloud.baseUrl", cloud.baseUrl)
        // Reads the private handler, choreographer and dispatchCallback of Compose's main
        // dispatcher by reflection and posts the callback to both, so the dispatcher starts
        // draining its queue again on this test's main looper.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        // Throws NoSuchFieldException if the dispatcher has no field of that name.
        fun field(name: String): Any = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(main)
        (field("handler") as Handler).post(field("dispatchCallback") as Runnable)
        (field("choreographer") as Choreographer).postFrameCallback(field("dispatchCallback") as Choreographer.FrameCallback)
        // Runs what was just posted, for at most one second of looper time.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @After
    fun tearDown() {
        // The scope is cancelled before the servers close, so ModelSource's coroutines are stopped
        // first.
        scope.cancel()
        System.clearProperty("evdavia.cloud.baseUrl")
        moonraker.close()
        cloud.close()
    }

    /** Signs in behind the access check, starts MainActivity and connects the stand-in as the active printer. */
    private fun start() {
        // Blocks until login completes, so MainActivity is created with the session already signed
        // in.
        runBlocking {
            val context = RuntimeEnvironment.getApplication()
            val keys = AttestedAliasManager(context)
            // The session manager reads this through its `{ assertion }` lambda, and ModelSource's
            // Callback writes each token it gets into it, which links the access check to the
            // manager's requests.
            var assertion: String? = null
            val manager = CloudSessionManager(context, CloudConfig(cloud.baseUrl, "Robolectric", "Android 15"), keys, {}, { assertion })
            val access = ModelSource(context, scope, manager.instanceId, AR { keys }, Any(),
                Callback { token -> assertion = token as String }, Any(), ValueProvider { "" })
            // The access check is entered before login, because login goes through it.
            BehindAccessCheck.enter(access)
            // The legal documents are fetched first because the login request carries their
            // version.
            manager.loginCoroutine(manager.fetchLegalDocuments().version, LoginRequest(LoginChannel.QQ, mapOf("accessToken" to "qq-access-token-hero")))
        }
        // setup() takes the activity through create, start and resume before the first idle.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // This is the activity-scoped view model, whose connection state Home reads.
        val viewModel = ViewModelProvider(activity)[AuthStateViewModel::class.java]
        // A fixed id lets the state below name this profile as the active one.
        val printer = AgentConfig(id = "p1", name = "Bench printer", baseUrl = moonraker.baseUrl)
        viewModel.connection.updateState {
            // The second and third arguments replace the profile list with this one printer and
            // make "p1" active; the rest must match the copy's parameter list in count and order.
            // The last mask argument works out to -1 and 3.inv() = -4, the all-ones value with its
            // two lowest bits cleared.
            PrinterSessionState.copy(it, listOf(printer), "p1", null, 0L, 0L, null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, null, null, null, false, null, null, false, null, null, 0L, false, null, null, false, null, null, null, false, false, null, null, false, null, null, null, null, null, false, null, -1 and 3.inv(), -1)
        }
        // The session state and the printer manager are both given the profile; the wait then
        // makes every test begin with the printer shown as ready.
        viewModel.printerManager.applyProfile(printer)
        idleUntil { allTexts().contains("设备就绪") }
    }

    @Test
    fun theFaultPanelsRestartsBringKlipperBackOrSayWhyNot() {
        start()
        // The stop is found by its content description and must then be confirmed in a second
        // step.
        click({ it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("急停") }, "emergency stop")
        click({ it.config.getOrNull(SemanticsProperties.TestTag) == "emergency-stop-confirmation-action" }, "stop")
        // Waits for Klipper's shutdown message and for both recovery buttons before any of them is
        // pressed.
        idleUntil { allTexts().contains("Shutdown due to M112 command") && allTexts().containsAll(listOf("RESTART", "FIRMWARE_RESTART")) }

        // A printer.cfg Klipper can't use: RESTART reaches the printer, which stays down and says why.
        val config = moonraker.printer.roots["config"]!!["printer.cfg"]!!.data
        // The config is replaced with one that has only an extruder section; the original bytes,
        // saved just above, are written back before FIRMWARE_RESTART.
        moonraker.printer.putFile("config", "printer.cfg", "[extruder]\nmax_temp: 280\n".toByteArray(), StandInPrinter.now())
        click({ texts(it) == listOf("RESTART") }, "RESTART")
        idleUntil { allTexts().contains("Option 'kinematics' in section 'printer' must be specified") }
        // After the failed RESTART the printer reports "error" and the panel still offers
        // FIRMWARE_RESTART.
        assertEquals("error", moonraker.printer.klippyState())
        assertTrue(allTexts().contains("FIRMWARE_RESTART"))

        // With the config mended, FIRMWARE_RESTART from its button brings Klipper back.
        moonraker.printer.putFile("config", "printer.cfg", config, StandInPrinter.now())
        click({ texts(it) == listOf("FIRMWARE_RESTART") }, "FIRMWARE_RESTART")
        idleUntil { allTexts().contains("设备就绪") }
        assertEquals("ready", moonraker.printer.klippyState())
        // Once Klipper is ready again, neither recovery button is left on the page.
        assertTrue(allTexts().none { it == "RESTART" || it == "FIRMWARE_RESTART" })
    }

    @Test
    fun aPickedPhotoShowsOnHomeAndTheDashboardUntilTheDefaultComesBack() {
        start()
        val photo = Uri.parse("content://media/picker/0/photo/1")
        shadowOf(activity.contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream(StandInPrinter.png(64, 48, 7)) }
        pick(photo)
        // Exactly one node on Home carries the photo's description.
        idleUntil { photos() == 1 }
        click({ it.config.getOrNull(SemanticsProperties.TestTag) == "home-hero-dashboard" }, "dashboard")
        // The dashboard shows the same photo once its status page is up.
        idleUntil { photos() == 1 && allTexts().contains("设备状态") }
        // Goes back to Home, where the picker button lives.
        activity.onBackPressedDispatcher.onBackPressed()

        // An image over 20 MiB is refused with the preparation's message, and the stored photo stays.
        val large = Uri.parse("content://media/picker/0/photo/2")
        // 21 shl 20 is 22,020,096 bytes, just over 20 MiB (20,971,520), so the size check is hit.
        shadowOf(activity.contentResolver).registerInputStreamSupplier(large) { ByteArrayInputStream(ByteArray(21 shl 20)) }
        pick(large)
        idleUntil { allTexts().contains("图片不能超过 20 MiB") }
        // The refused image leaves the earlier photo in place.
        assertEquals(1, photos())

        click({ it.config.getOrNull(SemanticsProperties.TestTag) == "home-hero-image-reset" }, "恢复默认")
        // After the reset no node carries the photo's description.
        idleUntil { photos() == 0 }
    }

    @Test
    fun theObjectBeingPrintedIsExcludedAfterItsConfirmation() {
        start()
        // Defines two objects, cube_a and cube_b; the page is then checked for the upper-case
        // names CUBE_A and CUBE_B.
        val gcode = "; generated by StandInSlicer 1.0\nEXCLUDE_OBJECT_DEFINE NAME=cube_a CENTER=60,60\nEXCLUDE_OBJECT_DEFINE NAME=cube_b CENTER=120,60\nG28\n"
        moonraker.printer.putFile("gcodes", "two_cubes.gcode", gcode.toByteArray(StandardCharsets.UTF_8), StandInPrinter.now())
        moonraker.printer.printSeconds = 3600.0
        moonraker.printer.startPrint("two_cubes.gcode")
        idleUntil { allTexts().contains("CUBE_A") }
        click({ texts(it) == listOf("排除") }, "排除")
        click({ texts(it) == listOf("取消") }, "取消")
        // With nothing excluded the JSON array is empty and joins to "".
        assertEquals("", excluded())
        click({ texts(it) == listOf("排除") }, "排除")
        click({ texts(it) == listOf("确认排除") }, "确认排除")
        // JSONArray.join quotes string entries, so one excluded object reads "\"CUBE_A\"" and two
        // would read "\"CUBE_A\",\"CUBE_B\"".
        idleUntil { excluded() == "\"CUBE_A\"" }
        // The printer has moved on to the other object, which is now the one offered.
        idleUntil { allTexts().contains("CUBE_B") && !allTexts().contains("CUBE_A") }
    }

    /** The objects the printer reports excluded. */
    private fun excluded(): String = moonraker.printer.`object`("exclude_object").getJSONArray("excluded_objects").join(",")

    /** 选择图片, then the system picker answers with [uri]. */
    private fun pick(uri: Uri) {
        click({ it.config.getOrNull(SemanticsProperties.TestTag) == "home-hero-image-select" }, "选择图片")
        // Takes the intent the button started for a result; if it started none this is null and
        // the next line fails.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_PICK_IMAGES, started.intent.action)
        // Answers that request as the picker would: RESULT_OK, with the image URI as the data.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** How many nodes show the printer's photo. */
    private fun photos(): Int = windows().flatMap { nodes(it) }.count { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("设备主图") }

    /** Idles the main looper, laying the windows out each round, until [condition] holds. */
    private fun idleUntil(condition: () -> Boolean) {
        // Gives up after 20 seconds of wall-clock time, not looper time.
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            // Lays out every window, popups and dialogs included, so the semantics read next are
            // current.
            windows().forEach { measure(it) }
            if (condition()) return
            // The deadline is checked after the condition, so a condition that becomes true in the
            // last round still passes.
            assertTrue("timed out; shown: ${allTexts()}", System.currentTimeMillis() < deadline)
            Thread.sleep(50)
        }
    }

    /**
     * Recurses until it finds Compose roots; views that are neither a root nor a group are
     * skipped.
     */
    private fun measure(view: View) {
        when (view) {
            is ViewRootForTest -> view.measureAndLayoutForTest()
            is ViewGroup -> (0 until view.childCount).forEach { measure(view.getChildAt(it)) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        // Copies the private list of every window's root view, so windows opening or closing later
        // do not change what a caller is iterating.
        return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
    }

    private fun click(predicate: (SemanticsNode) -> Boolean, what: String) {
        var node: SemanticsNode? = null
        // Retries the search each round until a node is clickable and not disabled, so a button
        // that is shown but still disabled is waited for.
        idleUntil {
            node = windows().flatMap { nodes(it, merged = true) }.firstOrNull {
                predicate(it) && it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Disabled) == null
            }
            node != null
        }
        assertNotNull("no $what", node)
        // Only the first match is tapped, then the looper idles so the tap's effects are applied.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Reads only the unmerged trees, so each text is counted once per node.
     */
    private fun allTexts(): List<String> = windows().flatMap { nodes(it) }.flatMap { texts(it) }

    private fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    /** The nodes of [view]'s windows: the unmerged tree, with the merged one (where a button holds its label) when [merged]. */
    private fun nodes(view: View, merged: Boolean = false): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> {
            view.measureAndLayoutForTest()
            // The unmerged nodes come first, so click takes an unmerged match when one has
            // OnClick; a bare label without OnClick is passed over in favour of the merged button
            // node that holds both the label and the action.
            flatten(view.semanticsOwner.unmergedRootSemanticsNode) + if (merged) flatten(view.semanticsOwner.rootSemanticsNode) else emptyList()
        }
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it), merged) }
        else -> emptyList()
    }

    /**
     * Lists the node and all its descendants in pre-order, parents before children.
     */
    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }
}
