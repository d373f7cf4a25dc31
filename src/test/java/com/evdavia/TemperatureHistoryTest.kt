package com.evdavia

import app.core.AgentChecks2
import app.core.AgentConfig
import app.core.PrinterConnectionManager
import app.core.PrinterReadyState
import app.core.TemperatureHistorySeries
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The temperature history through the printer connection (PrinterConnectionManager.loadTemperatureHistory over the local
 * Moonraker route, which runs TemperatureHistoryLoader): the last samples of each asked sensor from
 * the Moonraker stand-in's temperature store with their targets, a sensor the store doesn't hold left out.
 */
@RunWith(RobolectricTestRunner::class)
class TemperatureHistoryTest {
    private lateinit var moonraker: MoonrakerStandIn
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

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
    fun theLastSamplesOfEachAskedSensorAreLoaded() = runBlocking {
        val manager = PrinterConnectionManager(listOf(AgentChecks2().apply { pollIntervalMillis = 200L }), scope)
        manager.applyProfile(AgentConfig(id = "p1", name = "Bench printer", baseUrl = moonraker.baseUrl))
        withTimeout(10_000) { manager.connectionError.first { it is PrinterReadyState } }

        val history = manager.loadTemperatureHistory(listOf("extruder", "heater_bed", "chamber"), 30)

        // The stand-in keeps 60 one-second samples per heater; 30 are asked for, and "chamber" isn't in the store.
        assertEquals(setOf("extruder", "heater_bed"), history.series.keys)
        assertEquals(30, (history.series["extruder"] as TemperatureHistorySeries).temperatures.size)
        assertEquals(30, (history.series["heater_bed"] as TemperatureHistorySeries).targets.size)
        manager.disconnect()
    }
}
