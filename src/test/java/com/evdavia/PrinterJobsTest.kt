/*
 * Drives printer jobs through the app's command classes against a Moonraker server that setUp
 * starts anew for each test, then reads the printer's state back through the client's raw JSON
 * query to check each effect. The server must be started before the client is built, because the
 * client takes its base URL; tearDown closes it after the test. runBody casts each coroutine
 * object to a suspend lambda on a scope and invokes it, so the test waits for every command to
 * finish before asserting. The validator test builds PrinterSnapshot copies that differ only in
 * connection flags and field availability, and reads the blocked reason out of each decision.
 */
package com.evdavia

import app.core.BlockedState
import app.core.CancelledException
import app.core.FieldAvailability
import app.core.FileMetadataCacheKey
import app.core.GcodeSender
import app.core.MethodCommand
import app.core.MoonrakerClient
import app.core.MoveFileCoroutine
import app.core.PrinterSnapshot
import app.core.SendGcodeScript
import app.core.ValueProvider
import app.core.CommandValidator
import com.evdavia.standins.MoonrakerStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The printer jobs that the built classes drive against the Moonraker stand-in on 127.0.0.1:
 * control commands (G-code through SendGcodeScript), print control (GcodeSender), the files
 * workbench (listing, metadata, MoveFileCoroutine) and the history the printer keeps; then the
 * rules they rest on (CommandValidator, file path checks).
 */
@RunWith(RobolectricTestRunner::class)
class PrinterJobsTest {
    /**
     * A new instance per test; the client below is built from its baseUrl, so start() must come
     * first.
     */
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

    // Runs one of the app's coroutine bodies as the program does: as a suspend lambda on a scope.
    @Suppress("UNCHECKED_CAST")
    private suspend fun CoroutineScope.runBody(body: Any): Any? = (body as suspend CoroutineScope.() -> Any?).invoke(this)

    /**
     * Reads result.status.<objectName> from an object query; the name goes into the query string
     * unescaped, and org.json's getJSONObject throws instead of returning null when any level is
     * missing.
     */
    private fun status(objectName: String): JSONObject =
        client.getJson("/printer/objects/query?$objectName", null).getJSONObject("result").getJSONObject("status").getJSONObject(objectName)

    @Test
    fun aControlCommandReachesThePrinterAndItsNewStateShows() = runBlocking {
        // One script with three newline-separated lines; the three checks show that every line
        // reached the printer: extruder target 210, bed target 60, all of x, y and z homed.
        runBody(SendGcodeScript("SET_HEATER_TEMPERATURE HEATER=extruder TARGET=210\nM140 S60\nG28", null, client))

        assertEquals(210.0, status("extruder").getDouble("target"), 0.0)
        assertEquals(60.0, status("heater_bed").getDouble("target"), 0.0)
        assertEquals("xyz", status("toolhead").getString("homed_axes"))
    }

    @Test
    fun printControlStartsPausesResumesAndCancelsAndTheJobEntersHistory() = runBlocking {
        // A guard that always answers true, so every send below is dispatched.
        val live = ValueProvider { true }
        // The nested runBlocking lets this plain local function wait for each dispatch, so each
        // state check below sees the previous command's effect.
        fun send(script: String) = runBlocking { runBody(GcodeSender(live, client, script, null)) }

        send("SDCARD_PRINT_FILE FILENAME=calibration_cube.gcode")
        assertEquals("printing", status("print_stats").getString("state"))
        assertEquals("calibration_cube.gcode", status("print_stats").getString("filename"))
        send("PAUSE")
        assertEquals("paused", status("print_stats").getString("state"))
        send("RESUME")
        assertEquals("printing", status("print_stats").getString("state"))
        send("CANCEL_PRINT")
        assertEquals("cancelled", status("print_stats").getString("state"))

        // Only index 0 is checked, so the cancelled job must be the first entry the history list
        // returns.
        val jobs = client.getJson("/server/history/list?limit=5", null).getJSONObject("result").getJSONArray("jobs")
        assertEquals("calibration_cube.gcode", jobs.getJSONObject(0).getString("filename"))
        assertEquals("cancelled", jobs.getJSONObject(0).getString("status"))

        // A dispatch whose guard says it was invalidated sends nothing.
        try {
            // With a guard answering false the sender throws CancelledException; the state check
            // after the catch shows the print was not restarted.
            runBody(GcodeSender(ValueProvider { false }, client, "SDCARD_PRINT_FILE FILENAME=calibration_cube.gcode", null))
            fail("an invalidated dispatch must not run")
        } catch (expected: CancelledException) {
        }
        assertEquals("cancelled", status("print_stats").getString("state"))
    }

    @Test
    fun theFilesWorkbenchListsReadsMetadataAndMovesFiles() = runBlocking {
        // Called again after every move so each check reads a fresh listing rather than a cached
        // one.
        suspend fun listed(): List<String> {
            val files = (client.refreshAll() as JSONObject).getJSONArray("result")
            return (0 until files.length()).map { files.getJSONObject(it).getString("path") }
        }
        assertTrue(listed().containsAll(listOf("calibration_cube.gcode", "parts/bracket.gcode")))

        val meta = client.getMetadata("parts/bracket.gcode", FileMetadataCacheKey(0L, 0L, "parts/bracket.gcode"))
        assertNotNull(meta)
        // The double bang turns a missing estimate into a NullPointerException, which also fails
        // the test.
        assertEquals(2700.0, meta!!.estimatedTime!!, 0.0)
        // The largest thumbnail, resolved against the file's own folder.
        assertEquals(300, meta.thumbnail!!.width)
        assertTrue(meta.thumbnail!!.url, meta.thumbnail!!.url.endsWith("/server/files/gcodes/parts/.thumbs/bracket-300x300.png"))

        // A move into parts/ also renames: the file leaves the root listing and appears as
        // parts/cube.gcode.
        runBody(MoveFileCoroutine("calibration_cube.gcode", "parts/cube.gcode", null, client))
        assertTrue(listed().contains("parts/cube.gcode"))
        assertFalse(listed().contains("calibration_cube.gcode"))

        // A destination that climbs out of the root is refused before anything is sent.
        try {
            // Throws IllegalArgumentException for a destination with ..; the listing check
            // afterwards shows the source file is still in place.
            runBody(MoveFileCoroutine("parts/cube.gcode", "../cube.gcode", null, client))
            fail("a path with .. must be refused")
        } catch (expected: IllegalArgumentException) {
        }
        assertTrue(listed().contains("parts/cube.gcode"))
    }

    /**
     * Only the method name and params vary between checks; the request id and the remaining
     * arguments stay fixed.
     */
    private fun command(name: String, params: Map<String, Any?> = emptyMap()) = MethodCommand("r1", name, params, Long.MAX_VALUE, null)

    // The starting snapshot with the connection flags and the field availability replaced.
    private fun snapshot(connected: Boolean, moonraker: Boolean, synced: Boolean): PrinterSnapshot {
        // The default snapshot is the base; when synced is true only the first FieldAvailability
        // argument is replaced with true, and every other availability field is copied across.
        val s = PrinterSnapshot()
        val fields = if (synced) FieldAvailability(true, s.fieldAvailability.hasIsActive, s.fieldAvailability.objectStates, s.fieldAvailability.extruderAvailability,
            s.fieldAvailability.speedObjects, s.fieldAvailability.valueObjects, s.fieldAvailability.hasSpeedFactor, s.fieldAvailability.hasExtrudeFactor,
            s.fieldAvailability.hasGcodePosition, s.fieldAvailability.hasPosition, s.fieldAvailability.hasLivePosition, s.fieldAvailability.hasHomedAxes,
            s.fieldAvailability.hasExtruder) else s.fieldAvailability
        // The constructor is positional: connected and moonraker go into the two Boolean slots
        // after homedAxes, so any change to PrinterSnapshot's parameter order must be mirrored
        // here.
        return PrinterSnapshot(s.availableObjects, s.accessibleObjects, s.printerName, s.state, s.stateMessage, s.printState, s.klipperState, s.klipperStateMessage,
            s.tmcDriverStatuses, s.nozzle, s.nozzles, s.bed, s.chamber, s.temperatureReadings, s.fanPercent, s.fanPercents, s.lightingStates, s.speedPercent,
            s.position, s.actualPosition, s.livePosition, s.absoluteCoordinates, s.homedAxes, connected, moonraker, s.printJob, s.excludeObject, s.bedMesh,
            s.error, s.extrudePercent, s.activeExtruder, s.extruders, fields)
    }

    /**
     * Any decision that is not a BlockedState yields null, so the macro check below only proves
     * the not-synced reason is absent, not that the macro was allowed.
     */
    private fun reason(decision: Any): String? = (decision as? BlockedState)?.reason

    @Test
    fun theValidatorBlocksCommandsThePrintersStateDoesNotAllow() {
        val offline = snapshot(connected = false, moonraker = false, synced = false)
        // An ordinary command on an offline snapshot gets the not-connected reason.
        assertEquals("打印机未连接", reason(CommandValidator.validate(command("motion.home"), offline)))
        // A recovery command takes no parameters and needs Moonraker.
        assertEquals("恢复指令不接受参数", reason(CommandValidator.validate(command("firmware.restart", mapOf("x" to 1)), offline)))
        // Offline, firmware.restart with params got the parameter reason, while klipper.restart
        // without params gets the Moonraker reason, not the not-connected one: recovery commands
        // check parameters first and skip the printer-connection check.
        assertEquals("Moonraker 未连接", reason(CommandValidator.validate(command("klipper.restart"), offline)))

        // Connected but not yet synced: ordinary control waits, macros and the emergency stop do not.
        val unsynced = snapshot(connected = true, moonraker = true, synced = false)
        // Connected but with the first availability flag false, an ordinary heater command is held
        // back for sync.
        assertEquals("打印机状态尚未同步", reason(CommandValidator.validate(command("heater.set_target"), unsynced)))
        val macro = CommandValidator.validate(command("macro.execute"), unsynced)
        assertFalse(reason(macro) == "打印机状态尚未同步")

        // Excluding an object needs a running print.
        val synced = snapshot(connected = true, moonraker = true, synced = true)
        // Even with everything connected and synced, excluding an object is blocked while the
        // printer's print state is the default one.
        assertEquals("仅打印中可以排除对象", reason(CommandValidator.validate(command("print.exclude_object", mapOf("objectName" to "part_1")), synced)))
    }
}
