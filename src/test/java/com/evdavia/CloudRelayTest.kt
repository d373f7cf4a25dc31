package com.evdavia

import app.core.AR
import app.core.AgentConfig
import app.core.AttestedAliasManager
import app.core.AuthStateViewModelFactory
import app.core.Callback
import app.core.CloudConfig
import app.core.CloudSessionManager
import app.core.CommandOutcome
import app.core.ConnectionRoute
import app.core.FailedResult
import app.core.LoginChannel
import app.core.LoginRequest
import app.core.MethodCommand
import app.core.ModelSource
import app.core.PrinterCommand
import app.core.PrinterConnectionManager
import app.core.PrinterReadyState
import app.core.Succeeded
import app.core.ValueProvider
import app.core.disableMotors
import app.core.fetchLegalDocuments
import app.core.loginCoroutine
import app.core.redeemActivationCode
import app.core.setPressureAdvance
import com.evdavia.standins.CloudStandIn
import com.evdavia.standins.MoonrakerStandIn
import com.evdavia.standins.StandInPrinter
import com.evdavia.standins.StandInTls
import java.io.File
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * A cloud printer through the relay: the app's connection manager, as MainActivity's view model has it from
 * HybridPrintManager (the local transport and, with the signed-in account's token, the relay transport at CloudConfig's
 * relay address), opens the cloud stand-in's relay WebSocket, publishes the relayed printer's state (printing its file),
 * and sends a pause that the printer runs and whose new state comes back over the relay.
 */
@RunWith(RobolectricTestRunner::class)
class CloudRelayTest {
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
        // The cloud issues the activation code that the test redeems (the stand-in issues none of its own).
        cloud.addActivationCode("STANDIN-30DAYS", 30)
        System.setProperty("evdavia.cloud.baseUrl", cloud.baseUrl)
        System.setProperty("evdavia.cloud.relayUrl", cloud.relayUrl)
    }

    @After
    fun tearDown() {
        scope.cancel()
        System.clearProperty("evdavia.cloud.baseUrl")
        System.clearProperty("evdavia.cloud.relayUrl")
        cloud.close()
    }

    /** Signed in with QQ behind the app-access check, with remote state redeemed. */
    private fun signedIn(): CloudSessionManager = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val keys = AttestedAliasManager(context)
        var assertion: String? = null
        val manager = CloudSessionManager(context, CloudConfig(cloud.baseUrl, "Robolectric", "Android 15"), keys, {}, { assertion })
        val access = ModelSource(context, scope, manager.instanceId, AR { keys }, Any(),
            Callback { token -> assertion = token as String }, Any(), ValueProvider { "" })
        BehindAccessCheck.enter(access)
        manager.loginCoroutine(manager.fetchLegalDocuments().version, LoginRequest(LoginChannel.QQ, mapOf("accessToken" to "qq-access-token-relay")))
        redeemActivationCode(manager, "STANDIN-30DAYS", null, null)
        manager
    }

    /** The app's connection manager: the one MainActivity's view model holds. */
    private fun appManager(): PrinterConnectionManager =
        AuthStateViewModelFactory.of(Robolectric.buildActivity(MainActivity::class.java).setup().get()).printerManager

    /** Lets the main looper's clock run 16 ms a turn (the view model's scope runs there) until the condition holds. */
    private fun stepUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /** Sends [command] through [manager] off the main thread while the main looper steps; its outcome. */
    private fun send(manager: PrinterConnectionManager, command: PrinterCommand): CommandOutcome {
        val outcome = scope.async { manager.executeCommand(command) }
        stepUntil("the outcome of ${command.requestId}") { outcome.isCompleted }
        return runBlocking { outcome.await() }
    }

    /** The app's connection manager, connected to the cloud printer [printer]. */
    private fun connectedThroughTheRelay(printer: StandInPrinter): PrinterConnectionManager {
        val account = signedIn()
        val printerId = cloud.addPrinter(account.accountFlow.value!!.userId, "Bench", printer)
        val manager = appManager()
        manager.applyProfile(AgentConfig(id = "bench", name = "Bench", cloudPrinterId = printerId))
        stepUntil("the relayed printer") { manager.connectionError.value is PrinterReadyState }
        return manager
    }

    @Test
    fun aCloudPrinterShowsItsStateAndTakesACommandThroughTheRelay() {
        val printer = StandInPrinter().also { it.startPrint("parts/bracket.gcode") }
        val manager = connectedThroughTheRelay(printer)
        val connected = manager.connectionInfo.value!!
        assertEquals(ConnectionRoute.REMOTE_AGENT, connected.route)
        assertEquals("printing", connected.printer.snapshot.printState)
        assertEquals("parts/bracket.gcode", connected.printer.snapshot.printJob?.filename)

        // The pause goes out as a relay command; the printer pauses and its state comes back.
        val outcome = send(manager, MethodCommand("pause-1", "print.pause", emptyMap<String, Any>(), Long.MAX_VALUE, "bench"))
        assertEquals(Succeeded("pause-1"), outcome)
        assertEquals("paused", printer.printState())
        stepUntil("the paused state") { manager.printerInfo.value?.snapshot?.printState == "paused" }
    }

    /**
     * The connection manager keeps one transport active: a printer reachable both on the local network and through the
     * cloud is connected locally (the first route it tries); when the local route drops, the manager's next round
     * connects through the relay, and commands go that way.
     */
    @Test
    fun oneTransportIsActiveAndTheRelayTakesOverWhenTheLocalRouteDrops() {
        val printer = StandInPrinter().also { it.startPrint("parts/bracket.gcode") }
        val moonraker = MoonrakerStandIn(printer).start()
        try {
            val account = signedIn()
            val printerId = cloud.addPrinter(account.accountFlow.value!!.userId, "Bench", printer)
            val manager = appManager()
            manager.applyProfile(AgentConfig(id = "bench", name = "Bench", baseUrl = moonraker.baseUrl, cloudPrinterId = printerId))
            stepUntil("the local printer") { manager.connectionError.value is PrinterReadyState }
            assertEquals(ConnectionRoute.LOCAL_MOONRAKER, manager.connectionInfo.value!!.route)

            moonraker.close()
            stepUntil("the relay's route") { manager.connectionInfo.value?.route == ConnectionRoute.REMOTE_AGENT }
            assertEquals(Succeeded("pause-2"), send(manager, MethodCommand("pause-2", "print.pause", emptyMap<String, Any>(), Long.MAX_VALUE, "bench")))
            assertEquals("paused", printer.printState())
        } finally {
            moonraker.close()
        }
    }

    /** A command the printer refuses comes back as failed with the printer's reason; homed, the same move runs. */
    @Test
    fun aCommandThePrinterRefusesFailsWithItsReason() {
        val printer = StandInPrinter()
        val manager = connectedThroughTheRelay(printer)
        val jog = MethodCommand("jog-1", "motion.jog", mapOf("axis" to "X", "distanceMm" to 10.0), Long.MAX_VALUE, "bench")
        val outcome = send(manager, jog)
        assertTrue(outcome.toString(), outcome is FailedResult)
        assertTrue((outcome as FailedResult).message, outcome.message.contains("home", ignoreCase = true))
        // Homed first, the same jog runs.
        assertEquals(Succeeded("home-1"), send(manager, MethodCommand("home-1", "motion.home", mapOf("axes" to "XYZ"), Long.MAX_VALUE, "bench")))
        assertEquals(Succeeded("jog-2"), send(manager, MethodCommand("jog-2", "motion.jog", mapOf("axis" to "X", "distanceMm" to 10.0), Long.MAX_VALUE, "bench")))
    }

    /**
     * Off the local route the session store's extruder and motor commands go as printer commands: the pressure advance as
     * extruder.set_pressure_advance, the motors' release as motion.disable_motors, which the relayed printer runs.
     */
    @Test
    fun thePressureAdvanceAndTheMotorsReleaseGoThroughTheRelay() {
        val printer = StandInPrinter().also { it.runScript("G28") }
        val account = signedIn()
        val profile = AgentConfig(id = "bench", name = "Bench", cloudPrinterId = cloud.addPrinter(account.accountFlow.value!!.userId, "Bench", printer))
        val viewModel = AuthStateViewModelFactory.of(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        // The store's active printer is the relayed one (the store's commands are meant for it).
        val store = viewModel.connection
        store.setConfigs(listOf(profile))
        store.setActiveId("bench")
        viewModel.printerManager.applyProfile(profile)
        stepUntil("the relayed extruder") { store.currentState().snapshot?.fieldAvailability?.hasExtruder == true }
        fun run(command: suspend () -> Boolean): Boolean {
            val outcome = scope.async { command() }
            stepUntil("the command's outcome") { outcome.isCompleted }
            return runBlocking { outcome.await() }
        }
        val applied = run { store.setPressureAdvance("extruder", 0.045, 0.02) }
        assertTrue(store.currentState().lastCommandError ?: "", applied)
        assertEquals(0.045, printer.`object`("extruder").getDouble("pressure_advance"), 0.0)
        assertEquals(0.02, printer.`object`("extruder").getDouble("smooth_time"), 0.0)
        assertTrue(run { store.disableMotors() })
        assertEquals("", printer.`object`("toolhead").getString("homed_axes"))
    }
}
