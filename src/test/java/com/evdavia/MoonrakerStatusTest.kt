/*
 * Starts a MoonrakerStandIn server before each test and closes it after, then makes two calls on
 * one MoonrakerClient in order: refreshPrinterState for Klipper's state, its message and the
 * hostname, then fetchStatus for the heater and fan configuration.
 */
package com.evdavia

import app.core.ConnectionInfo
import app.core.MoonrakerClient
import com.evdavia.standins.MoonrakerStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's MoonrakerClient, pointed at the Moonraker stand-in on 127.0.0.1, reads the printer's
 * state (server and printer info) and its heater configuration (objects list and config file).
 */
@RunWith(RobolectricTestRunner::class)
class MoonrakerStatusTest {
    private lateinit var moonraker: MoonrakerStandIn

    @Before
    fun setUp() {
        moonraker = MoonrakerStandIn().start()
    }

    @After
    fun tearDown() {
        moonraker.close()
    }

    @Test
    fun theClientReadsThePrintersStateAndHeaters() = runBlocking {
        val client = MoonrakerClient(moonraker.baseUrl)

        // The cast throws ClassCastException, failing the test, if refreshPrinterState returns any
        // other type.
        val info = client.refreshPrinterState() as ConnectionInfo
        assertEquals("ready", info.klipperState)
        assertEquals("Printer is ready", info.klipperStateMessage)
        assertEquals(moonraker.printer.hostname, info.hostname)

        val loaded = client.fetchStatus()
        assertTrue(loaded.authoritative)
        val settings = loaded.configuration
        // extruders is looked up at 0; this assertion names the failure before the !! below would
        // throw a bare NullPointerException.
        assertNotNull(settings.extruders[0])
        val extruder = settings.extruders[0]!!
        assertEquals("extruder", extruder.objectName)
        assertEquals(280, extruder.maxTemp)
        assertEquals(120, settings.bed!!.maxTemp)
        assertTrue(settings.fans.any { it.objectName == "fan" })
    }
}
