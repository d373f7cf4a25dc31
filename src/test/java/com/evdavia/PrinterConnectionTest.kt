package com.evdavia

import app.core.AgentChecks2
import app.core.AgentConfig
import app.core.Connection
import app.core.ConnectionRoute
import app.core.MethodCommand
import app.core.NotSentOutcome
import app.core.RetryingState
import app.core.PrinterConnectionManager
import app.core.PrinterReadyState
import app.core.followPrinterConnection
import app.core.initialPrinterSessionState
import app.core.Succeeded
import com.evdavia.standins.MoonrakerStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The printer connection job: the app's PrinterConnectionManager with its local Moonraker transport
 * (AgentChecks2) connects to the Moonraker stand-in on 127.0.0.1 for a printer profile, publishes the
 * printer's status into the printer session store the screens read, sends a command whose new state
 * then shows, and reconnects after the printer drops off the network and comes back.
 */
@RunWith(RobolectricTestRunner::class)
class PrinterConnectionTest {
    private lateinit var moonraker: MoonrakerStandIn
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Before
    fun setUp() {
        moonraker = MoonrakerStandIn().start()
    }

    @After
    fun tearDown() {
        scope.cancel()
        moonraker.close()
    }

    @Test
    fun theManagerConnectsShowsTheStatusSendsACommandAndReconnectsAfterADrop() = runBlocking {
        val transport = AgentChecks2().apply { pollIntervalMillis = 200L }
        val manager = PrinterConnectionManager(listOf(transport), scope)
        // The printer session store that the printer screens read follows the manager.
        val store = Connection(initialPrinterSessionState())
        store.followPrinterConnection(manager, scope)
        manager.applyProfile(AgentConfig(id = "p1", name = "Bench printer", baseUrl = moonraker.baseUrl))

        withTimeout(10_000) { manager.connectionError.first { it is PrinterReadyState } }
        val connected = manager.connectionInfo.value!!
        assertEquals(ConnectionRoute.LOCAL_MOONRAKER, connected.route)
        assertEquals("p1", connected.profileId)
        assertEquals("ready", connected.printer.snapshot.klipperState)
        assertTrue(connected.printer.heaterConfiguration.extruders.isNotEmpty())
        // The store takes the snapshot and the coordinated state from separate updates.
        withTimeout(5_000) { store.stateFlow.first { it.snapshot?.connected == true && it.coordinatedConnectionState is PrinterReadyState } }
        assertEquals(ConnectionRoute.LOCAL_MOONRAKER, store.currentState().connectionRoute)
        // It mirrors the manager's transport capabilities (what the printer's Moonraker offers), and drops them with the connection.
        assertEquals(manager.transportCapabilities.value, store.currentState().transportCapabilities)

        // A command goes to the printer and its new state arrives with the next status.
        val outcome = manager.executeCommand(MethodCommand("r1", "motion.set_speed_factor", mapOf("percent" to 150), Long.MAX_VALUE, "p1"))
        assertEquals(Succeeded("r1"), outcome)
        withTimeout(10_000) { store.stateFlow.first { it.snapshot?.speedPercent == 150 } }
        // A command bound to another profile is not sent.
        val other = manager.executeCommand(MethodCommand("r2", "motion.set_speed_factor", mapOf("percent" to 80), Long.MAX_VALUE, "p2"))
        assertTrue(other is NotSentOutcome)

        // The printer drops off the network: the connection is withdrawn.
        val port = moonraker.port
        moonraker.close()
        withTimeout(10_000) { manager.connectionError.first { it !is PrinterReadyState } }
        assertNull(manager.connectionInfo.value)
        withTimeout(5_000) { store.stateFlow.first { it.snapshot?.connected != true && it.connectionRoute == null && it.transportCapabilities == null } }

        // It comes back at the same address: the manager's next round connects again, in a new epoch.
        moonraker = MoonrakerStandIn(moonraker.printer).also { it.onPort(port) }.start()
        withTimeout(45_000) { manager.connectionError.first { it is PrinterReadyState } }
        val reconnected = manager.connectionInfo.value!!
        assertTrue(reconnected.epoch > connected.epoch)
        assertEquals(150, reconnected.printer.snapshot.speedPercent)
        withTimeout(5_000) { store.stateFlow.first { it.snapshot?.connected == true } }
        manager.disconnect()
    }

    /** Disconnecting from a printer that is off returns at once, not after the 30 s wait for the next round. */
    @Test
    fun disconnectFromAnOfflinePrinterReturnsPromptly() = runBlocking {
        val manager = PrinterConnectionManager(listOf(AgentChecks2()), scope)
        val url = moonraker.baseUrl
        moonraker.close()
        manager.applyProfile(AgentConfig(id = "p1", name = "Bench printer", baseUrl = url))
        withTimeout(10_000) { manager.connectionError.first { it is RetryingState } }
        withTimeout(5_000) { manager.disconnect() }
        assertNull(manager.connectionInfo.value)
    }
}
