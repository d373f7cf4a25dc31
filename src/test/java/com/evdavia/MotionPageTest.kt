// The motion page (Control › 运动: the control panel's motion card opens JogScreen, ContentLambda8 kind 0 ->
// JogControls.showMotionControlPanel) against the Moonraker stand-in: the extruder's controls in the tuning dialog
// (挤出调参, ExtruderTuneContent -> ExtruderControlsKt.TuningDialog -> DeckSidePanelBody2: ExtruderCard and
// PressureAdvanceSection), extruding and retracting (ExtrudeCoroutine -> Connection.extrude -> ManualExtrudeJob), pressure
// advance (Connection.setPressureAdvance -> PressureAdvanceSetter), releasing the motors (释放电机 -> M84) and, with
// 分轴步距条 chosen in Settings, the per-axis step bars (MotionControls.MotionBarsControl -> MotionBarsLayout).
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
import androidx.compose.ui.semantics.Role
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
import app.core.NavDestination
import app.core.PrinterSessionState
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
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Signed in against the cloud stand-in, with the Moonraker stand-in as the connected printer, the Control tab's motion
 * card opens the motion page; its extruder controls and 释放电机 reach the printer.
 */
@RunWith(RobolectricTestRunner::class)
class MotionPageTest {
    private lateinit var cloud: CloudStandIn
    private lateinit var moonraker: MoonrakerStandIn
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
        moonraker = MoonrakerStandIn().start()
        System.setProperty("evdavia.cloud.baseUrl", cloud.baseUrl)
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String): Any = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(main)
        (field("handler") as Handler).post(field("dispatchCallback") as Runnable)
        (field("choreographer") as Choreographer).postFrameCallback(field("dispatchCallback") as Choreographer.FrameCallback)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @After
    fun tearDown() {
        scope.cancel()
        System.clearProperty("evdavia.cloud.baseUrl")
        moonraker.close()
        cloud.close()
    }

    /**
     * On a wide page the extruder card stands in the side panel beside the motion controls. With the nozzle cold
     * (can_extrude false) it refuses with the validator's reason; once hot, 10 mm extruded and 2 mm retracted move the
     * extruder by those lengths, and the printer is back in absolute extrusion after each.
     */
    @Test
    @Config(qualifiers = "w640dp-h1000dp")
    fun extrudingAndRetractingFromTheMotionPageReachThePrinter() {
        signIn()
        openMotionPage(fromDashboard = true)
        assertNotNull("no side panel", waitFor { node { tagOf(it) == "extruder-side-panel" } })
        assertNotNull("no refusal", waitFor { node { tagOf(it) == "extruder-refused" && texts(it) == listOf("喷嘴温度未达到安全挤出条件") } })
        assertTrue(disabled("extruder-extrude") && disabled("extruder-retract"))

        moonraker.printer.runScript("M109 S210")
        assertNotNull("still refused", waitFor { if (!disabled("extruder-extrude")) true else null })
        click(tag("extruder-length-10"), "10 mm")
        click(tag("extruder-extrude"), "挤出")
        assertNotNull("not extruded", waitFor { status("toolhead").getJSONArray("position").getDouble(3).takeIf { it == 10.0 } })
        // The extrusion ends with the saved state restored, and the card takes the next one once it has.
        assertNotNull("extrusion mode not restored", waitFor { status("gcode_move").getBoolean("absolute_extrude").takeIf { it } })
        assertNotNull("still busy", waitFor { if (!disabled("extruder-retract")) true else null })
        click(tag("extruder-length-2"), "2 mm")
        click(tag("extruder-retract"), "回抽")
        assertNotNull("not retracted", waitFor { status("toolhead").getJSONArray("position").getDouble(3).takeIf { it == 8.0 } })
        assertNotNull("extrusion mode not restored", waitFor { status("gcode_move").getBoolean("absolute_extrude").takeIf { it } })
    }

    /** 挤出调参's pressure advance slider set to 0.045 and applied: the printer takes it and the dialog shows its new value. */
    @Test
    fun pressureAdvanceSetInTheTuningDialogReachesThePrinterAndShows() {
        signIn()
        openMotionPage()
        click(tag("extruder-tune-action"), "挤出调参")
        val slider = waitFor { node { tagOf(it) == "value-slider-压力提前" && it.config.getOrNull(SemanticsActions.SetProgress) != null } }
        assertNotNull("no slider", slider)
        slider!!.config[SemanticsActions.SetProgress].action!!.invoke(0.045f)
        click(tag("extruder-apply-pressure-advance"), "应用压力提前")
        assertNotNull("not set", waitFor { status("extruder").getDouble("pressure_advance").takeIf { it == 0.045 } })
        assertNotNull("not shown", waitFor { node { texts(it) == listOf("当前 压力提前 0.045 · 平滑时间 0.040 s") } })
    }

    /** 释放电机 asks first: 取消 leaves the axes homed, 释放 sends M84 and the panel asks for homing again. */
    @Test
    fun releasingTheMotorsAsksThenLeavesTheAxesUnhomed() {
        signIn()
        openMotionPage()
        click(tag("motion-home-XYZ"), "全部归零")
        assertNotNull("not homed", waitFor { status("toolhead").getString("homed_axes").takeIf { it == "xyz" } })
        click(tag("motion-release"), "释放电机")
        click({ texts(it) == listOf("取消") }, "取消")
        assertNotNull("dialog not closed", waitFor { if (node { tagOf(it) == "motion-release-dialog" } == null) true else null })
        assertEquals("xyz", status("toolhead").getString("homed_axes"))
        click(tag("motion-release"), "释放电机")
        click({ texts(it) == listOf("释放") }, "释放")
        assertNotNull("motors not released", waitFor { status("toolhead").getString("homed_axes").takeIf { it.isEmpty() } })
        assertNotNull("still shown homed", waitFor { node { tagOf(it) == "motion-not-homed" } })
    }

    /**
     * 分轴步距条 chosen in Settings turns the motion page's steps into a bar per axis: a bar's step before X, Y and Z are
     * homed is refused and nothing moves; once homed, X's +10 moves X by 10 mm and the printer is back in absolute
     * positioning.
     */
    @Test
    fun barsChosenInSettingsMoveAnAxisByItsBar() {
        signIn()
        openMotionPage(chooseBars = true)
        assertNotNull("no bars", waitFor { node { tagOf(it) == "motion-bars-row-X" } })
        click(tag("motion-bars-jog-X-10.0"), "X +10")
        assertNotNull("not refused", waitFor { node { tagOf(it) == "motion-error" && texts(it) == listOf("请先归零 XYZ 轴") } })
        assertEquals(0.0, status("toolhead").getJSONArray("position").getDouble(0), 0.0)
        click(tag("motion-home-XYZ"), "全部归零")
        assertNotNull("not homed", waitFor { node { tagOf(it) == "motion-position" && texts(it).any { t -> t.endsWith("已归零 XYZ") } } })
        click(tag("motion-bars-jog-X-10.0"), "X +10")
        assertNotNull("not moved", waitFor { status("toolhead").getJSONArray("position").getDouble(0).takeIf { it == 10.0 } })
        assertTrue(status("gcode_move").getBoolean("absolute_coordinates"))
    }

    private fun signIn() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val keys = AttestedAliasManager(context)
        var assertion: String? = null
        val manager = CloudSessionManager(context, CloudConfig(cloud.baseUrl, "Robolectric", "Android 15"), keys, {}, { assertion })
        val access = ModelSource(context, scope, manager.instanceId, AR { keys }, Any(),
            Callback { token -> assertion = token as String }, Any(), ValueProvider { "" })
        BehindAccessCheck.enter(access)
        manager.loginCoroutine(manager.fetchLegalDocuments().version, LoginRequest(LoginChannel.QQ, mapOf("accessToken" to "qq-access-token-motion")))
    }

    /**
     * MainActivity with the Moonraker stand-in as the chosen, connected printer; the Control tab's motion card opens the
     * motion page, or with [fromDashboard] the dashboard's (Home's 控制); with [chooseBars] 分轴步距条 is chosen in Settings
     * first.
     */
    private fun openMotionPage(fromDashboard: Boolean = false, chooseBars: Boolean = false) {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val viewModel = ViewModelProvider(activity)[AuthStateViewModel::class.java]
        val printer = AgentConfig(id = "p1", name = "Bench printer", baseUrl = moonraker.baseUrl)
        viewModel.connection.setConfigs(listOf(printer))
        viewModel.connection.setActiveId("p1")
        viewModel.printerManager.applyProfile(printer)
        assertNotNull("not connected", waitFor { viewModel.connection.currentState().snapshot?.connected?.takeIf { it } })
        if (chooseBars) {
            click({ texts(it) == listOf(activity.getString(NavDestination.Settings.labelRes)) && it.config.getOrNull(SemanticsProperties.Role) == Role.Tab && it.boundsInRoot.left >= 0f }, "Settings tab")
            click(tag("settings-workbench-section-APPLICATION"), "application settings")
            click(tag("settings-motion-control"), "运动控制")
            click(tag("motion-control-mode-option-BARS"), "分轴步距条")
        }
        if (fromDashboard) click(tag("home-hero-dashboard"), "控制") else openControlMotionCard(activity)
        click(tag("card-status"), "motion card")
        assertNotNull("no motion page", waitFor { node { tagOf(it) == "motion-home-XYZ" } })
    }

    private fun openControlMotionCard(activity: MainActivity) {
        click({ texts(it) == listOf(activity.getString(NavDestination.Control.labelRes)) && it.config.getOrNull(SemanticsProperties.Role) == Role.Tab && it.boundsInRoot.left >= 0f }, "Control tab")
        // A new printer's layout has no cards: the motion card comes from the add-card sheet.
        click({ it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("添加控制卡片") }, "add card")
        click(tag("add-card-motion"), "motion choice")
    }

    private fun status(objectName: String): JSONObject = moonraker.printer.`object`(objectName)

    private fun tag(tag: String): (SemanticsNode) -> Boolean = { n -> generateSequence(n) { it.parent }.any { tagOf(it) == tag } }

    private fun tagOf(node: SemanticsNode): String? = node.config.getOrNull(SemanticsProperties.TestTag)

    private fun disabled(tag: String): Boolean =
        node { tagOf(it) == tag && it.config.getOrNull(SemanticsActions.OnClick) != null }?.config?.getOrNull(SemanticsProperties.Disabled) != null

    /** Runs the main looper (laying the windows out) until [find] gives something, for up to 20 s. */
    private fun <T> waitFor(find: () -> T?): T? {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            find()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun click(predicate: (SemanticsNode) -> Boolean, what: String) {
        val node = waitFor { node { predicate(it) && it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Disabled) == null } }
        assertNotNull("no $what: ${nodes().flatMap { texts(it) }}", node)
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun node(predicate: (SemanticsNode) -> Boolean): SemanticsNode? = nodes().firstOrNull(predicate)

    private fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    /** Every window's nodes (the activity's and each dialog's), merged and unmerged, laid out first. */
    @Suppress("UNCHECKED_CAST")
    private fun nodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        return views.toList().flatMap { viewNodes(it) }
    }

    private fun viewNodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> { view.measureAndLayoutForTest(); flatten(view.semanticsOwner.unmergedRootSemanticsNode) + flatten(view.semanticsOwner.rootSemanticsNode) }
        is ViewGroup -> (0 until view.childCount).flatMap { viewNodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }
}
