/*
 * Runs MainActivity under Robolectric against a local cloud server and a Moonraker server,
 * checking that the dashboard's cards show printer data and that their commands change the
 * printer's state. setUp installs TLS trust and the test key store, starts both servers, points
 * the cloud base-URL property at the cloud server and re-posts the Compose main dispatcher's
 * callback. The UI test signs in, restores a back stack that ends on the dashboard, and makes the
 * Moonraker server the active printer. It then finds semantics nodes across every window by test
 * tag or exact text, clicks them, and polls both the UI and the printer's objects through waitFor.
 * The second test sends MethodCommands straight to a PrinterConnectionManager. Both tests share
 * one IO scope, which tearDown cancels before it closes the servers.
 */
package com.evdavia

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
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation3.runtime.NavBackStack
import androidx.savedstate.serialization.SavedStateConfiguration
import androidx.savedstate.serialization.decodeFromSavedState
import app.core.AR
import app.core.AgentConfig
import app.core.AttestedAliasManager
import app.core.AuthStateViewModelFactory
import app.core.Callback
import app.core.CloudConfig
import app.core.CloudSessionManager
import app.core.ComposeLambda
import app.core.DashboardDestination
import app.core.DestinationSerializer
import app.core.HomeScreen
import app.core.LoginChannel
import app.core.LoginRequest
import app.core.MethodCommand
import app.core.PrinterConnectionManager
import app.core.PrinterReadyState
import app.core.Succeeded
import app.core.AgentChecks2
import app.core.ModelSource
import app.core.ScreenHelpers
import app.core.SerializersRegistry
import app.core.ValueProvider
import app.core.fetchLegalDocuments
import app.core.loginCoroutine
import com.evdavia.standins.CloudStandIn
import com.evdavia.standins.MoonrakerStandIn
import com.evdavia.standins.StandInTls
import java.io.File
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
 * The control dashboard from MainActivity against the Moonraker stand-in: it shows the printer's temperatures and
 * status, and its nozzle target, homing, jog, pause, resume and cancel reach the printer.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardCardsTest {
    private lateinit var cloud: CloudStandIn
    private lateinit var moonraker: MoonrakerStandIn
    /**
     * The coroutine scope used by ModelSource in signIn and by the PrinterConnectionManager in the
     * motion test. SupervisorJob keeps one failed child from cancelling the others, and tearDown
     * cancels the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Before
    fun setUp() {
        // The PKCS12 trust store written here and the JSSE properties set below let the default
        // trust manager accept the certificates of the local servers. SSLContext.setDefault
        // applies the same trust to code that uses the default context directly.
        val trust = StandInTls.get().writeTrustStore(File.createTempFile("standin", ".p12"))
        System.setProperty("javax.net.ssl.trustStore", trust.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", "standin")
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        SSLContext.setDefault(StandInTls.get().clientContext())
        TestAndroidKeyStore.install()
        cloud = CloudStandIn().start()
        moonraker = MoonrakerStandIn().start()
        // The cloud server's baseUrl is known only after start(), so the property has to be set
        // after the server is up and before any activity is built.
        System.setProperty("evdavia.cloud.baseUrl", cloud.baseUrl)
        restartComposeMainDispatcher()
    }

    /** As in MainNavigationTest: post AndroidUiDispatcher.Main's callback again after an earlier test. */
    private fun restartComposeMainDispatcher() {
        // The private dispatchCallback, handler and choreographer fields are read by reflection
        // from the Main dispatcher instance. The single callback object is posted both as a
        // Runnable and as a frame callback, and idling the main looper for 1 s lets it run.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String): Any = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(main)
        val callback = field("dispatchCallback")
        (field("handler") as Handler).post(callback as Runnable)
        (field("choreographer") as Choreographer).postFrameCallback(callback as Choreographer.FrameCallback)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @After
    fun tearDown() {
        // The scope is cancelled first, so the IO coroutines stop before the servers they talk to
        // close. Clearing the property keeps its URL from reaching later tests.
        scope.cancel()
        System.clearProperty("evdavia.cloud.baseUrl")
        moonraker.close()
        cloud.close()
    }

    @Test
    fun theDashboardShowsThePrinterAndSendsTargetsMotionAndPrintControl() {
        signIn()
        val activity = openDashboard()
        val root = activity.window.decorView
        // The stand-in is the active printer: the view model connects to it.
        val viewModel = AuthStateViewModelFactory.of(activity)
        // A single config whose id matches the active id set below, so the view model's connection
        // targets the Moonraker server.
        viewModel.connection.setConfigs(listOf(AgentConfig(id = "p1", name = "Bench printer", baseUrl = moonraker.baseUrl)))
        viewModel.connection.setActiveId("p1")
        ScreenHelpers.ensureRefreshed(viewModel)

        // takeIf { it } turns a false flag into null, so waitFor keeps polling while the snapshot
        // is missing or still disconnected.
        assertNotNull("not connected", waitFor { viewModel.connection.currentState().snapshot?.connected?.takeIf { it } })

        // Temperatures and the printer's state show.
        assertNotNull("no nozzle reading: ${texts(root)}", waitFor { tagged(root, "card-temperature-extruder")?.let { n -> texts(n).firstOrNull { it.endsWith("°C") } } })
        assertNotNull("no status: ${texts(root)}", waitFor { texts(root).firstOrNull { it.contains("未归零") } })

        // The nozzle card opens the editor; the target reaches the printer and shows on the card.
        click(tagged(root, "card-temperature-extruder", clickable = true))
        // setText waits for the field itself, because the value editor opens as a separate dialog
        // window after the click.
        setText(root, "value-editor-field", "200")
        click(node(root, "确定", clickable = true))
        // The value is read back from the printer's extruder object, not from the UI, so this
        // checks that the target actually reached Moonraker.
        assertNotNull("target not sent", waitFor { heaterTarget("extruder").takeIf { it == 200.0 } })
        assertNotNull("target not shown", waitFor { tagged(root, "card-temperature-extruder")?.let { n -> texts(n).firstOrNull { it == "目标 200°C" } } })
        // Out of the nozzle's range (0–280 °C) 确定 is off, as in the control panel's editor.
        click(tagged(root, "card-temperature-extruder", clickable = true))
        setText(root, "value-editor-field", "300")
        // 300 is above the 280 °C limit. The clickable lookup uses the merged tree, so the
        // Disabled property is read from the button node that carries the label.
        assertNotNull("300 °C accepted", waitFor { node(root, "确定", clickable = true)?.takeIf { it.config.getOrNull(SemanticsProperties.Disabled) != null } })
        click(node(root, "取消", clickable = true))

        // The status card opens the motion screen: home all, then jog X by +10 mm.
        click(tagged(root, "card-status", clickable = true))
        // Jogging waits for homing.
        assertNotNull("no homing hint: ${texts(root)}", waitFor { tagged(root, "motion-not-homed") })
        // The !! turns a missing button into a test failure. Before homing, the X+ jog button must
        // carry Disabled.
        assertTrue(tagged(root, "motion-jog-X-plus", clickable = true)!!.config.getOrNull(SemanticsProperties.Disabled) != null)
        click(tagged(root, "motion-home-XYZ", clickable = true))
        // homed_axes comes from Moonraker's toolhead object and reads "xyz" once all three axes
        // are homed.
        assertNotNull("not homed", waitFor { toolhead().getString("homed_axes").takeIf { it == "xyz" } })
        click(tagged(root, "motion-step-10.0", clickable = true))
        // At X 0 the printer refuses X-: its error shows on the panel.
        click(tagged(root, "motion-jog-X-minus", clickable = true))
        assertNotNull("no jog error: ${texts(root)}", waitFor { tagged(root, "motion-error")?.let { n -> texts(n).firstOrNull { it.contains("Move out of range") } } })
        click(tagged(root, "motion-jog-X-plus", clickable = true))
        // A +10 mm jog from X 0 gives position[0] = 10.0.
        assertNotNull("no jog", waitFor { toolhead().getJSONArray("position").getDouble(0).takeIf { it == 10.0 } })
        // One text must both start with the X position and contain the homed label, so both are
        // checked on the same string.
        assertNotNull("position not shown: ${texts(root)}", waitFor { texts(root).firstOrNull { it.startsWith("X 10.0") && it.contains("已归零 XYZ") } })
        activity.onBackPressedDispatcher.onBackPressed()

        // A running print shows its progress; pause, resume and cancel reach the printer.
        moonraker.printer.startPrint("calibration_cube.gcode")
        assertNotNull("no progress: ${texts(root)}", waitFor { tagged(root, "status-progress") })
        // The status card's job summary (PrintJobSummary): the job's name, progress and time left.
        assertNotNull("no job summary: ${texts(root)}", waitFor { layOut(); tagged(root, "control-print-job-summary")?.let { n -> texts(n).firstOrNull { it.startsWith("剩余 ") } } })
        // Its total is the file's slicer estimate (20 min), not the elapsed time over the progress.
        assertNotNull("no estimate: ${texts(root)}", waitFor { layOut(); tagged(root, "control-print-job-summary")?.let { n -> texts(n).firstOrNull { it == "0:20:00" || it == "0:19:59" } } })
        // click asserts the node is not null, so a waitFor timeout fails the test at this point.
        click(waitFor { node(root, "暂停", clickable = true) })
        assertNotNull("not paused", waitFor { moonraker.printer.printState().takeIf { it == "paused" } })
        click(waitFor { node(root, "继续", clickable = true) })
        assertNotNull("not resumed", waitFor { moonraker.printer.printState().takeIf { it == "printing" } })
        // Cancel asks first (the stop-printing confirmation): 取消 keeps printing, 停止 cancels.
        click(waitFor { node(root, "取消打印", clickable = true) })
        // The confirmation names the running file, so this also checks the file name passed to
        // startPrint.
        assertNotNull("no confirmation: ${texts(root)}", waitFor { texts(root).firstOrNull { it == "确定停止 calibration_cube.gcode 吗？" } })
        click(waitFor { node(root, "取消", clickable = true) })
        // texts() always returns a list, even an empty one, so takeIf is the only way this gives
        // null. It keeps polling until no text equals the confirmation title.
        assertNotNull("confirmation not closed", waitFor { texts(root).takeIf { "停止打印" !in it } })
        // Dismissing the dialog with 取消 must leave the print running on the printer.
        assertEquals("printing", moonraker.printer.printState())
        click(waitFor { node(root, "取消打印", clickable = true) })
        click(waitFor { node(root, "停止", clickable = true) })
        assertNotNull("not cancelled", waitFor { moonraker.printer.printState().takeIf { it == "cancelled" } })
        assertNotNull("still printing: ${texts(root)}", waitFor { texts(root).firstOrNull { it == "空闲" } })
    }

    /**
     * The transport's motion commands: homing homes the axes named and no other; a jog moves X, Y or Z
     * relative to where it stands and leaves the printer in absolute positioning; another axis is not moved.
     */
    @Test
    fun homingAndJoggingReachThePrinterAsGcode() = runBlocking {
        // A 200 ms poll interval for AgentChecks2.
        val manager = PrinterConnectionManager(listOf(AgentChecks2().apply { pollIntervalMillis = 200L }), scope)
        manager.applyProfile(AgentConfig(id = "p1", name = "Bench printer", baseUrl = moonraker.baseUrl))
        // Waits up to 10 s for connectionError to emit a PrinterReadyState. withTimeout makes the
        // test fail if the printer never becomes ready.
        withTimeout(10_000) { manager.connectionError.first { it is PrinterReadyState } }
        // A nested runBlocking, so each command finishes before the next assertion reads the
        // toolhead. The last argument "p1" matches the profile id applied above.
        fun send(id: String, method: String, params: Map<String, Any?>) = runBlocking { manager.executeCommand(MethodCommand(id, method, params, Long.MAX_VALUE, "p1")) }

        // Homing only Z gives homed_axes "z", which shows the other axes were left alone.
        assertEquals(Succeeded("h1"), send("h1", "motion.home", mapOf("axes" to "Z")))
        assertEquals("z", toolhead().getString("homed_axes"))
        assertEquals(Succeeded("h2"), send("h2", "motion.home", mapOf("axes" to "XYZ")))
        assertEquals("xyz", toolhead().getString("homed_axes"))

        // Two relative +10 mm jogs from X 0 should end at X 20.
        assertEquals(Succeeded("j1"), send("j1", "motion.jog", mapOf("axis" to "X", "distanceMm" to 10.0, "speedMmPerSecond" to 50.0)))
        assertEquals(Succeeded("j2"), send("j2", "motion.jog", mapOf("axis" to "X", "distanceMm" to 10.0, "speedMmPerSecond" to 50.0)))
        assertEquals(20.0, toolhead().getJSONArray("position").getDouble(0), 1e-9)
        // Back in absolute positioning: a plain move goes to the coordinate given.
        moonraker.printer.runScript("G1 X5")
        assertEquals(5.0, toolhead().getJSONArray("position").getDouble(0), 1e-9)

        // E is not a jog axis, so the result is anything but Succeeded. Index 3 of position, the
        // extruder, must stay at 0.
        assertTrue(send("j3", "motion.jog", mapOf("axis" to "E", "distanceMm" to 10.0, "speedMmPerSecond" to 5.0)) !is Succeeded)
        assertEquals(0.0, toolhead().getJSONArray("position").getDouble(3), 1e-9)
        manager.disconnect()
    }

    /**
     * Reads the named printer object's target. getDouble throws if the key is missing, which fails
     * the test.
     */
    private fun heaterTarget(name: String): Double = moonraker.printer.`object`(name).getDouble("target")

    private fun toolhead() = moonraker.printer.`object`("toolhead")

    /** Signs in with QQ against the stand-in; the kept session is what MainActivity's session manager restores. */
    private fun signIn() = runBlocking {
        // assertion is shared by two lambdas: the Callback stores the token it receives, and the
        // provider lambda passed to CloudSessionManager returns it.
        val context = RuntimeEnvironment.getApplication()
        val keys = AttestedAliasManager(context)
        var assertion: String? = null
        val manager = CloudSessionManager(context, CloudConfig(cloud.baseUrl, "Robolectric", "Android 15"), keys, {}, { assertion })
        val access = ModelSource(context, scope, manager.instanceId, AR { keys }, Any(),
            Callback { token -> assertion = token as String }, Any(), ValueProvider { "" })
        // BehindAccessCheck.enter receives the ModelSource before login, which runs with the
        // version of the legal documents just fetched.
        BehindAccessCheck.enter(access)
        manager.loginCoroutine(manager.fetchLegalDocuments().version, LoginRequest(LoginChannel.QQ, mapOf("accessToken" to "qq-access-token-dash")))
    }

    /** Opens MainActivity on the dashboard, as it restores a saved back stack (home, dashboard). */
    private fun openDashboard(): MainActivity {
        // This first activity only exists so its saved state can be captured once the signed-in
        // home screen is up.
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        // The back stack is saved only once the signed-in scaffold is up (the session restores off the main thread).
        assertNotNull("no home", waitFor { tagged(first.get().window.decorView, "home-hero") })
        val saved = Bundle()
        first.saveInstanceState(saved)
        first.pause().stop().destroy()
        val serializer = DestinationSerializer(SerializersRegistry(), 1)
        val codec = SavedStateConfiguration.DEFAULT
        val saverScope = object : SaverScope {
            override fun canBeSaved(value: Any) = true
        }
        // The encoded stack is [HomeScreen, DashboardDestination], so restoring it puts the
        // dashboard on top with home beneath it.
        val stack = NavBackStack(HomeScreen.INSTANCE, DashboardDestination.INSTANCE)
        @Suppress("UNUSED_VARIABLE") val save = ComposeLambda(20, serializer, codec)
        val encoded = saverScope.save(stack) as Bundle
        // Inside the saved bundle, the first nested bundle that decodes to a list starting with
        // HomeScreen is swapped for the encoded stack. Bundles that fail to decode give null
        // through runCatching and are left alone.
        assertTrue("no saved back stack", replaceBackStack(saved) { bundle ->
            val decoded = runCatching { decodeFromSavedState(serializer, bundle, codec) }.getOrNull()
            if (decoded is List<*> && decoded.firstOrNull() == HomeScreen.INSTANCE) encoded else null
        })
        // Restoring from the edited bundle opens the activity directly on the dashboard.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(saved).get()
        ShadowLooper.idleMainLooper()
        assertNotNull("no dashboard", waitFor { tagged(activity.window.decorView, "dashboard") })
        return activity
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    private fun replaceBackStack(bundle: Bundle, replacement: (Bundle) -> Bundle?): Boolean {
        // The keys are copied with toList() because putBundle changes the bundle while this loop
        // runs.
        for (key in bundle.keySet().toList()) {
            when (val value = bundle.get(key)) {
                is Bundle -> {
                    // A bundle is offered to replacement before the method recurses into it, so
                    // the outermost match is replaced. The search stops at the first replacement.
                    val next = replacement(value)
                    if (next != null) {
                        bundle.putBundle(key, next)
                        return true
                    }
                    if (replaceBackStack(value, replacement)) return true
                }
                is ArrayList<*> -> for (i in value.indices) {
                    // ArrayList elements that are not bundles are skipped.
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

    /** Runs the main looper until [find] gives something, for up to 20 s (the connection works off the main thread). */
    private fun <T> waitFor(find: () -> T?): T? {
        // Each round idles the main looper for 16 ms, checks find, then sleeps 100 ms. After 20 s
        // it gives null, so the caller's assertNotNull reports the message.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            find()?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    /**
     * When clickable is set, the merged tree is searched so a button carries its label's text. A
     * match must have exactly that one text and an OnClick action.
     */
    private fun node(root: View, text: String, clickable: Boolean = false): SemanticsNode? = nodes(root, merged = clickable).firstOrNull {
        texts(it) == listOf(text) && (!clickable || it.config.getOrNull(SemanticsActions.OnClick) != null)
    }

    private fun tagged(root: View, tag: String, clickable: Boolean = false): SemanticsNode? = nodes(root, merged = clickable).firstOrNull {
        it.config.getOrNull(SemanticsProperties.TestTag) == tag
    }

    /** Lays the compose views out (the summary's BoxWithConstraints composes its content while it is measured). */
    @Suppress("UNCHECKED_CAST")
    private fun layOut() {
        // The private mViews list of WindowManagerGlobal holds the root view of every window,
        // dialogs included. It is copied with toList() before it is walked.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        fun visit(view: View) {
            if (view is ViewRootForTest) view.measureAndLayoutForTest()
            if (view is ViewGroup) (0 until view.childCount).forEach { visit(view.getChildAt(it)) }
        }
        views.toList().forEach { visit(it) }
    }

    private fun click(node: SemanticsNode?) {
        assertNotNull(node)
        // After the click action, the main looper is idled so the recomposition and any posted
        // work run.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun setText(root: View, tag: String, text: String) {
        val field = waitFor { tagged(root, tag) }
        assertNotNull("no field $tag", field)
        // The tagged node can be a container, so its subtree is searched for the first node that
        // has a SetText action.
        val editable = flatten(field!!).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        editable.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        ShadowLooper.idleMainLooper()
    }

    /**
     * Without a merged flag this walks the unmerged tree, so each text node is seen on its own.
     */
    private fun texts(root: View): List<String> = nodes(root).flatMap { texts(it) }

    private fun texts(node: SemanticsNode): List<String> =
        flatten(node).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList() }.distinct()

    /** Every window's nodes (the activity's and each dialog's): merged (a button with its label) or unmerged. */
    @Suppress("UNCHECKED_CAST")
    private fun nodes(@Suppress("UNUSED_PARAMETER") root: View, merged: Boolean = false): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        return views.toList().flatMap { viewNodes(it, merged) }
    }

    private fun viewNodes(view: View, merged: Boolean): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> { view.measureAndLayoutForTest(); flatten(if (merged) view.semanticsOwner.rootSemanticsNode else view.semanticsOwner.unmergedRootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { viewNodes(view.getChildAt(it), merged) }
        else -> emptyList()
    }

    /**
     * Pre-order: the node first, then each child's subtree in order.
     */
    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }
}
