package com.evdavia

import app.core.MoonrakerClient
import app.core.PrinterSnapshot
import app.core.SendGcodeScript
import app.core.StatusParser
import com.evdavia.standins.MoonrakerStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Status parsing: StatusParser builds the objects query from the printer's object list, the
 * stand-in answers it, and the answer becomes a PrinterSnapshot; a partial update keeps the rest.
 */
@RunWith(RobolectricTestRunner::class)
class StatusParsingTest {
    private lateinit var moonraker: MoonrakerStandIn
    private lateinit var client: MoonrakerClient

    @Before
    fun setUp() {
        moonraker = MoonrakerStandIn().start()
        client = MoonrakerClient(moonraker.baseUrl)
    }

    @After
    fun tearDown() {
        moonraker.close()
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun CoroutineScope.runBody(body: Any): Any? = (body as suspend CoroutineScope.() -> Any?).invoke(this)

    private fun objects(): Set<String> {
        val list = client.getJson("/printer/objects/list", null).getJSONObject("result").getJSONArray("objects")
        return (0 until list.length()).map { list.getString(it) }.toSet()
    }

    /**
     * Only the objects buildObjectsQuery picks from the available set are asked for; the method
     * returns the answer's result.status.
     */
    private fun query(available: Set<String>): JSONObject =
        client.postJson("/printer/objects/query", JSONObject().put("objects", StatusParser.buildObjectsQuery(available)))
            .getJSONObject("result").getJSONObject("status")

    @Test
    fun thePrintersStatusBecomesASnapshotAndAPartialUpdateKeepsTheRest() = runBlocking {
        // The script sets the extruder target to 205, homes the axes and starts a print, which are
        // the values asserted below.
        runBody(SendGcodeScript("SET_HEATER_TEMPERATURE HEATER=extruder TARGET=205\nG28\nSDCARD_PRINT_FILE FILENAME=calibration_cube.gcode", null, client))
        val available = objects()
        // The base is an empty PrinterSnapshot, so every field asserted below comes from the
        // query's answer.
        val snapshot = StatusParser.parsePrinterSnapshot(query(available), available, PrinterSnapshot(), true)

        assertEquals("ready", snapshot.klipperState)
        assertEquals(205, snapshot.nozzle.target)
        assertEquals("xyz", snapshot.homedAxes)
        assertTrue(snapshot.printJob.active)
        assertEquals("extruder", snapshot.activeExtruder)
        assertTrue(snapshot.fieldAvailability.hasState)

        // An update holding only the toolhead, naming no real extruder, keeps every other field
        // and the active extruder.
        val partial = JSONObject().put("toolhead", JSONObject().put("homed_axes", "").put("extruder", "nozzle"))
        // The earlier snapshot is the base, so fields missing from the partial update keep their
        // values.
        val next = StatusParser.parsePrinterSnapshot(partial, available, snapshot, false)
        assertEquals("", next.homedAxes)
        assertEquals(205, next.nozzle.target)
        assertTrue(next.printJob.active)
        assertEquals("extruder", next.activeExtruder)
    }
}
