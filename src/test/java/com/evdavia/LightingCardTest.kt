// The lighting card as the Control tab offers it: ControlPanel -> AddCardSection adds a light's card (PrinterCard kind 8,
// CardContents.renderLightingCard drawing ControlDashboardCardContent in the card frame); its switch
// (ControlCardParts.footer) runs PrinterCard's LightingToggleAction, whose SET_LED reaches the Moonraker stand-in's LED, and
// the LED's color_data comes back in the printer's status (StatusParser) to the card's state. A tap on the card opens the light's
// colour dialog (ControlCardUi's lighting dialog, ProfileInstallerUtils.showColorDialog), whose switch and wheel act through
// StateSetterTask3.
package com.evdavia

import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.getOrNull
import android.os.Handler
import android.os.SystemClock
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.core.AR
import app.core.AgentConfig
import app.core.AttestedAliasManager
import app.core.AuthStateViewModel
import app.core.Callback
import app.core.CloudConfig
import app.core.CloudSessionManager
import app.core.LightingColor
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
 * A light on the Control tab: with the chosen printer (the Moonraker stand-in, with an LED "led chamber") connected, the
 * light's card shows it off; its switch turns the LED on and off on the printer, and the card follows; its colour dialog sets the
 * LED's colour.
 */
@RunWith(RobolectricTestRunner::class)
class LightingCardTest {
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

    private fun signIn() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val keys = AttestedAliasManager(context)
        var assertion: String? = null
        val manager = CloudSessionManager(context, CloudConfig(cloud.baseUrl, "Robolectric", "Android 15"), keys, {}, { assertion })
        val access = ModelSource(context, scope, manager.instanceId, AR { keys }, Any(),
            Callback { token -> assertion = token as String }, Any(), ValueProvider { "" })
        BehindAccessCheck.enter(access)
        manager.loginCoroutine(manager.fetchLegalDocuments().version, LoginRequest(LoginChannel.QQ, mapOf("accessToken" to "qq-access-token-1")))
    }

    /**
     * Idles the main looper until [condition] holds (the printer's status arrives off the main thread); the
     * panel's BoxWithConstraints pages are measured each round (Robolectric draws no frames by itself).
     */
    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (true) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            windows().forEach { measure(it) }
            if (condition()) return
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            Thread.sleep(50)
        }
    }

    private fun measure(view: View) {
        when (view) {
            is ViewRootForTest -> view.measureAndLayoutForTest()
            is ViewGroup -> (0 until view.childCount).forEach { measure(view.getChildAt(it)) }
        }
    }

    /** Every window's root view: the activity's and each dialog's (the value editor is a dialog). */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
    }

    private fun click(predicate: (SemanticsNode) -> Boolean, what: String, within: () -> List<SemanticsNode> = { windows().flatMap { nodes(it) } }) {
        var node: SemanticsNode? = null
        idleUntil { node = within().firstOrNull { predicate(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }; node != null }
        assertNotNull("no $what", node)
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Signs in, connects the chosen printer (the Moonraker stand-in, with an LED "led chamber") and, on the Control tab, adds the
     * light's card, which shows the LED off.
     */
    private fun openLightCard(): AuthStateViewModel {
        moonraker.printer.addLed("chamber")
        signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val viewModel = ViewModelProvider(activity)[AuthStateViewModel::class.java]
        viewModel.connection.updateState {
            PrinterSessionState.copy(it, listOf(AgentConfig(id = "p1", name = "Bench printer", baseUrl = moonraker.baseUrl)), "p1", it.printerHeroImages, it.profileSelectionGeneration, it.operationGeneration, it.snapshot ?: app.core.PrinterSnapshot(), it.lastStatusObservedAtMillis, it.announcements, it.announcementLoadState, it.announcementError, it.announcementChangeRevision, it.machineDiagnosticChangeRevision, it.realtimeHealth, it.heaterConfiguration ?: app.core.ConnectionSettings(), it.temperatureHistory, it.files, it.filesLoadState, it.filesError, it.jobQueue ?: app.core.JobQueue(), it.jobQueueLoadState, it.jobQueueError, it.jobQueueChangeRevision, it.printHistory, it.printHistoryLoadState, it.printHistoryError, it.printHistoryChangeRevision, it.timelapses, it.timelapsesLoadState, it.timelapsesError, it.webcams?.let { l -> java.util.ArrayList(l) }, it.toolchanger, it.activeSpoolId, it.spoolmanConnected, it.filamentPageVisible, it.controlCardPreferences, it.portraitControlCardPreferences, it.busy, it.emergencyStopButtonMode, it.motionControlMode, it.localMotionRevision, it.emergencyStopInFlight, it.klipperRecoveryInFlight, it.lastCommandError, it.bedMeshPersistencePending, it.connectionRoute, it.coordinatedConnectionState, it.configBackupSummary, it.configRestoreInProgress, it.configBackupInProgress, it.configBackupError, it.remoteGcodePolicyEnabled, it.remoteGcodePolicyBusy, it.remoteGcodePolicyError, it.transportCapabilities, it.messages, it.consoleMacros, it.macroCatalog, it.filePageVisible, it.selectedFileRoot, -1 and 1.inv() and (1 shl 1).inv() and (1 shl 5).inv() and (1 shl 13).inv() and (1 shl 18).inv(), -1)
        }
        viewModel.printerManager.applyProfile(AgentConfig(id = "p1", name = "Bench printer", baseUrl = moonraker.baseUrl))
        idleUntil { viewModel.connection.currentState().snapshot?.connected == true }

        click({ texts(it) == listOf(activity.getString(NavDestination.Control.labelRes)) && it.config.getOrNull(SemanticsProperties.Role) == Role.Tab && it.boundsInRoot.left >= 0f }, "Control tab")
        idleUntil { windows().flatMap { nodes(it) }.any { it.config.getOrNull(SemanticsProperties.TestTag) == "control-dashboard-scroll" } }
        // The add-card sheet offers the printer's light; its card shows the LED off.
        click({ it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("添加控制卡片") }, "add card")
        click({ it.config.getOrNull(SemanticsProperties.TestTag) == "add-card-lighting-led chamber" }, "light choice")
        idleUntil { cardTexts("card-light-led chamber").contains("已关闭") }
        return viewModel
    }

    @Test
    fun aLightsCardSwitchesItsLedOnThePrinter() {
        openLightCard()
        // The card's switch turns the LED on (full white) on the printer, and the card shows it on.
        click({ it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("灯光开关") }, "light switch")
        idleUntil { moonraker.printer.led("chamber")!!.any { it > 0.0 } }
        idleUntil { cardTexts("card-light-led chamber").contains("已开启") }
        // And off again.
        click({ it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("灯光开关") }, "light switch")
        idleUntil { moonraker.printer.led("chamber")!!.all { it == 0.0 } }
        idleUntil { cardTexts("card-light-led chamber").contains("已关闭") }
    }

    /**
     * The light's colour dialog, opened from its card: its switch turns the LED on; a pick on its colour wheel sets the LED to the
     * picked channels (SET_LED) and is kept as the light's colour, which the dialog opens with again once the light is off; while
     * Klipper is shut down the dialog is read-only.
     */
    @Test
    fun aColourPickedOnTheLightsWheelReachesItsLedAndIsKept() {
        val viewModel = openLightCard()
        val lightSwitch = { n: SemanticsNode -> n.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("灯光开关") }
        val editable = { n: SemanticsNode -> lightSwitch(n) && SemanticsProperties.Disabled !in n.config }
        click({ it.config.getOrNull(SemanticsProperties.TestTag) == "card-light-led chamber" }, "light card")
        click(editable, "dialog's switch", ::dialogNodes)
        idleUntil { moonraker.printer.led("chamber")!!.any { it > 0.0 } }

        // Right of the wheel's centre, at 0.8 of its radius: red at saturation 0.8, at the colour's full brightness.
        idleUntil { dialogNodes().any(editable) }
        tapWheel(0.8f)
        idleUntil { moonraker.printer.led("chamber")!![1] < 0.5 }
        val led = moonraker.printer.led("chamber")!!
        assertEquals(1.0, led[0], 0.02)
        assertEquals(0.2, led[1], 0.05)
        assertEquals(0.2, led[2], 0.05)
        val kept = viewModel.connection.currentState().controlCardPreferences.lightColors["led chamber"] as LightingColor?
        assertEquals(listOf(1.0, 0.2, 0.2), kept?.let { listOf(it.red, it.green, it.blue).map { c -> Math.round(c * 10) / 10.0 } })
        val picked = "R 100% · G 20% · B 20%"
        idleUntil { dialogNodes().any { picked in texts(it) } }

        // Closed, the light switched off on its card and the dialog opened again: it shows the kept colour.
        click({ it.config.getOrNull(SemanticsActions.OnClick)?.label == "返回" }, "back", ::dialogNodes)
        idleUntil { dialogNodes().isEmpty() && cardTexts("card-light-led chamber").contains("已开启") }
        click(lightSwitch, "light switch")
        idleUntil { moonraker.printer.led("chamber")!!.all { it == 0.0 } }
        click({ it.config.getOrNull(SemanticsProperties.TestTag) == "card-light-led chamber" }, "light card")
        idleUntil { dialogNodes().any { picked in texts(it) } }

        // With Klipper shut down, the dialog's switch is disabled and a pick left of the centre (cyan) changes nothing.
        moonraker.printer.runScript("M112")
        idleUntil { viewModel.connection.currentState().snapshot?.connected == false && dialogNodes().any { lightSwitch(it) && !editable(it) } }
        tapWheel(-0.8f)
        assertTrue(dialogNodes().any { picked in texts(it) })
        assertEquals(kept, viewModel.connection.currentState().controlCardPreferences.lightColors["led chamber"])
    }

    /** The nodes of the light colour dialog's window (the one with the colour wheel, 颜色圆盘); none while it is closed. */
    private fun dialogNodes(): List<SemanticsNode> =
        windows().map { nodes(it) }.lastOrNull { n -> n.any { wheel(it) } } ?: emptyList()

    private fun wheel(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("颜色圆盘") && node.size.width > 0

    /** A tap on the dialog's colour wheel, [radii] of its radius right of its centre (left when negative). */
    private fun tapWheel(radii: Float) {
        val root = windows().flatMap { roots(it) }.last { r -> nodes(r.view).any { wheel(it) } }
        val bounds = nodes(root.view).first { wheel(it) }.boundsInRoot
        val x = bounds.center.x + radii * minOf(bounds.width, bounds.height) / 2f
        val down = SystemClock.uptimeMillis()
        root.view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, bounds.center.y, 0))
        root.view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, bounds.center.y, 0))
        ShadowLooper.idleMainLooper()
    }

    /** The texts within the node tagged [tag] (in any window). */
    private fun cardTexts(tag: String): List<String> =
        windows().flatMap { nodes(it) }.filter { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.flatMap { flatten(it) }.flatMap { texts(it) }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    private fun nodes(view: View): List<SemanticsNode> = roots(view).flatMap { root ->
        root.measureAndLayoutForTest(); flatten(root.semanticsOwner.unmergedRootSemanticsNode) + flatten(root.semanticsOwner.rootSemanticsNode)
    }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun flatten(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { flatten(it) }
}
