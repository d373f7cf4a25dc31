package com.evdavia

import app.core.AR
import app.core.AgentChecks2
import app.core.AgentConfig
import app.core.AppShellStateParser
import app.core.AttestedAliasManager
import app.core.Callback
import app.core.CloudConfig
import app.core.CloudSessionManager
import app.core.ConnectionRoute
import app.core.FailedResult
import app.core.LoginChannel
import app.core.LoginRequest
import app.core.MethodCommand
import app.core.ModelSource
import app.core.PrinterConnectionManager
import app.core.PrinterReadyState
import app.core.PrinterRelayClient
import app.core.Succeeded
import app.core.ValueProvider
import app.core.createApiEndpoints
import app.core.fetchLegalDocuments
import app.core.loginCoroutine
import app.core.redeemActivationCode
import com.evdavia.standins.CloudStandIn
import com.evdavia.standins.MoonrakerStandIn
import com.evdavia.standins.StandInPrinter
import com.evdavia.standins.StandInTls
import java.io.File
import javax.net.ssl.SSLContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A cloud printer through the relay: the app's PrinterConnectionManager with the cloud route's
 * transport (PrinterRelayClient, as HybridPrintManager joins it when a relay address is set) opens
 * the cloud stand-in's relay WebSocket with the signed-in account's token, publishes the relayed
 * printer's state (printing its file), and sends a pause that the printer runs and whose new state
 * comes back over the relay.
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

    private val refused = mutableListOf<Any?>()

    /** The connection manager with the relay transport, connected to the cloud printer [printer]. */
    private suspend fun connectedThroughTheRelay(printer: StandInPrinter): PrinterConnectionManager {
        val account = signedIn()
        val printerId = cloud.addPrinter(account.accountFlow.value!!.userId, "Bench", printer)
        val relay = PrinterRelayClient(
            createApiEndpoints(cloud.baseUrl, CloudConfig.defaultRelayUrl()),
            { account.ensureAuthorization().accessToken },
            Callback { refused.add(it) },
            AppShellStateParser(),
        )
        val manager = PrinterConnectionManager(listOf(relay), scope)
        manager.applyProfile(AgentConfig(id = "bench", name = "Bench", cloudPrinterId = printerId, agentAddress = "bench-agent.local"))
        withTimeout(15_000) { manager.connectionError.first { it is PrinterReadyState } }
        return manager
    }

    @Test
    fun aCloudPrinterShowsItsStateAndTakesACommandThroughTheRelay() = runBlocking {
        val printer = StandInPrinter().also { it.startPrint("parts/bracket.gcode") }
        val manager = connectedThroughTheRelay(printer)
        val connected = manager.connectionInfo.value!!
        assertEquals(ConnectionRoute.REMOTE_AGENT, connected.route)
        assertEquals("printing", connected.printer.snapshot.printState)
        assertEquals("parts/bracket.gcode", connected.printer.snapshot.printJob?.filename)

        // The pause goes out as a relay command; the printer pauses and its state comes back.
        val outcome = manager.executeCommand(MethodCommand("pause-1", "print.pause", emptyMap<String, Any>(), Long.MAX_VALUE, "bench"))
        assertEquals(Succeeded("pause-1"), outcome)
        assertEquals("paused", printer.printState())
        withTimeout(10_000) { manager.printerInfo.first { it?.snapshot?.printState == "paused" } }
        assertTrue(refused.isEmpty())
    }

    /**
     * The connection manager keeps one transport active: a printer reachable both on the local network and through the
     * cloud is connected locally (the first route it tries) with the relay left unopened; when the local route drops, the
     * manager's next round connects through the relay, and commands go that way.
     */
    @Test
    fun oneTransportIsActiveAndTheRelayTakesOverWhenTheLocalRouteDrops() = runBlocking {
        val printer = StandInPrinter().also { it.startPrint("parts/bracket.gcode") }
        val moonraker = MoonrakerStandIn(printer).start()
        try {
            val account = signedIn()
            val printerId = cloud.addPrinter(account.accountFlow.value!!.userId, "Bench", printer)
            val relay = PrinterRelayClient(createApiEndpoints(cloud.baseUrl, CloudConfig.defaultRelayUrl()),
                { account.ensureAuthorization().accessToken }, Callback { refused.add(it) }, AppShellStateParser())
            val manager = PrinterConnectionManager(listOf(AgentChecks2().apply { pollIntervalMillis = 200L }, relay), scope)
            manager.applyProfile(AgentConfig(id = "bench", name = "Bench", baseUrl = moonraker.baseUrl, cloudPrinterId = printerId, agentAddress = "bench-agent.local"))
            withTimeout(15_000) { manager.connectionError.first { it is PrinterReadyState } }
            assertEquals(ConnectionRoute.LOCAL_MOONRAKER, manager.connectionInfo.value!!.route)
            assertTrue(cloud.receivedRequests().none { it.contains("/ws/v3/app") })

            moonraker.close()
            withTimeout(15_000) { manager.connectionInfo.first { it?.route == ConnectionRoute.REMOTE_AGENT } }
            assertEquals(Succeeded("pause-2"), manager.executeCommand(MethodCommand("pause-2", "print.pause", emptyMap<String, Any>(), Long.MAX_VALUE, "bench")))
            assertEquals("paused", printer.printState())
            manager.disconnect()
        } finally {
            moonraker.close()
        }
    }

    /** A command the printer refuses comes back as failed with the printer's reason; homed, the same move runs. */
    @Test
    fun aCommandThePrinterRefusesFailsWithItsReason() = runBlocking {
        val printer = StandInPrinter()
        val manager = connectedThroughTheRelay(printer)
        val jog = MethodCommand("jog-1", "motion.jog", mapOf("axis" to "X", "distanceMm" to 10.0), Long.MAX_VALUE, "bench")
        val outcome = manager.executeCommand(jog)
        assertTrue(outcome.toString(), outcome is FailedResult)
        assertTrue((outcome as FailedResult).message, outcome.message.contains("home", ignoreCase = true))
        // Homed first, the same jog runs.
        assertEquals(Succeeded("home-1"), manager.executeCommand(MethodCommand("home-1", "motion.home", mapOf("axes" to "XYZ"), Long.MAX_VALUE, "bench")))
        assertEquals(Succeeded("jog-2"), manager.executeCommand(MethodCommand("jog-2", "motion.jog", mapOf("axis" to "X", "distanceMm" to 10.0), Long.MAX_VALUE, "bench")))
        assertTrue(refused.isEmpty())
    }
}
