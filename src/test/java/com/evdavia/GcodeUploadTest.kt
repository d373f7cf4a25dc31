package com.evdavia

import android.net.Uri
import app.core.MoonrakerClient
import app.core.Connection
import app.core.initialPrinterSessionState
import app.core.uploadFile
import app.core.uploadGcode
import app.core.uploadGcodeFile
import com.evdavia.standins.MoonrakerStandIn
import com.evdavia.standins.StandInPrinter
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The files workbench's G-code upload (WorkbenchPages.uploadGcode -> UploadTask ->
 * Moonraker's multipart upload) into a folder of the stand-in printer's gcodes root, and the rules it
 * rests on: a size the picker knew is sent as the body's length, and an unreadable document or a folder
 * that leaves the root is refused before anything reaches the printer; the workbench's checked upload
 * (uploadGcodeFile) never overwrites a file of the same name.
 */
@RunWith(RobolectricTestRunner::class)
class GcodeUploadTest {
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
    fun pickedDocumentLandsInFolder() = runBlocking {
        val data = StandInPrinter.sampleGcode("part", 300, 0.8)
        val dir = File.createTempFile("picked", "").apply { delete(); mkdirs() }
        val picked = File(dir, "part.gcode").apply { writeBytes(data) }
        uploadGcode(MoonrakerClient(moonraker.baseUrl), "models", RuntimeEnvironment.getApplication().contentResolver, Uri.fromFile(picked))
        assertArrayEquals(data, moonraker.printer.roots["gcodes"]!!["models/part.gcode"]!!.data)
    }

    @Test
    fun sizedBodyAndRefusals() {
        val client = MoonrakerClient(moonraker.baseUrl)
        val data = "G28\nG1 X10 Y10\n".toByteArray()
        client.uploadFile("gcodes", "", "cube.gcode", data.size.toLong()) { data.inputStream() }
        assertEquals(data.size.toLong(), moonraker.printer.fileSize("cube.gcode"))

        val unreadable = runCatching { client.uploadFile("gcodes", "", "none.gcode", null) { null } }.exceptionOrNull()
        assertEquals("无法读取所选文件", unreadable?.message)
        val escaping = runCatching { client.uploadFile("gcodes", "../outside", "x.gcode", null) { data.inputStream() } }.exceptionOrNull()
        assertTrue(escaping is IllegalArgumentException)
        assertEquals(0L, moonraker.printer.fileSize("none.gcode"))
    }

    @Test
    fun existingNameIsNotOverwritten() = runBlocking {
        val picked = File.createTempFile("picked", "").apply { delete(); mkdirs() }.let { File(it, "calibration_cube.gcode") }.apply { writeBytes("G28\n".toByteArray()) }
        val before = moonraker.printer.fileSize("calibration_cube.gcode")
        val refused = runCatching {
            uploadGcodeFile(MoonrakerClient(moonraker.baseUrl), "", Connection(initialPrinterSessionState()), "calibration_cube.gcode", {}, {},
                RuntimeEnvironment.getApplication().contentResolver, Uri.fromFile(picked))
        }.exceptionOrNull()
        assertEquals("目标文件已存在，不会覆盖", refused?.message)
        assertEquals(before, moonraker.printer.fileSize("calibration_cube.gcode"))
    }
}
