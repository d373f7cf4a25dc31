package com.evdavia

import app.core.AgentChecks2
import app.core.AgentConfig
import app.core.ConfigFetchJob
import app.core.ConfigSaveAction
import app.core.ConfigSaveResult
import app.core.Connection
import app.core.FileInfo
import app.core.GcodeSender
import app.core.MoonrakerClient
import app.core.PrinterActionResult
import app.core.PrinterConnectionManager
import app.core.PrinterReadyState
import app.core.Repository
import app.core.ValueProvider
import app.core.followPrinterConnection
import app.core.initialPrinterSessionState
import app.core.writeFile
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Saving an edited printer configuration, through the printer repository the editor uses:
 * a config file opened from the Moonraker stand-in (ConfigFetchJob) is changed and saved with
 * ConfigSaveAction, which overwrites it only when the printer's Moonraker allows config editing,
 * the printer is idle and the file is still what was loaded (its SHA-256); a file changed by
 * someone else since it was opened is a conflict and stays as they left it.
 */
@RunWith(RobolectricTestRunner::class)
class PrinterConfigSaveTest {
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

    @Suppress("UNCHECKED_CAST")
    private suspend fun CoroutineScope.runBody(body: Any): Any? = (body as suspend CoroutineScope.() -> Any?).invoke(this)

    @Test
    fun anEditedConfigIsSavedAndAFileChangedSinceItWasOpenedIsAConflict() = runBlocking {
        // The store follows the printer connection, which tells what the printer's Moonraker offers.
        val manager = PrinterConnectionManager(listOf(AgentChecks2().apply { pollIntervalMillis = 200L }), scope)
        val store = Connection(initialPrinterSessionState())
        store.manager = manager
        store.setBaseUrl(moonraker.baseUrl)
        store.followPrinterConnection(manager, scope)
        manager.applyProfile(AgentConfig(id = "p1", name = "Bench printer", baseUrl = moonraker.baseUrl))
        withTimeout(10_000) { manager.connectionError.first { it is PrinterReadyState } }
        withTimeout(5_000) { store.stateFlow.first { it.transportCapabilities?.features?.configEdit == true } }
        val repository = Repository(store)
        suspend fun open(path: String) = repository.execute(ConfigFetchJob(repository, path, null, 2)).value as FileInfo
        suspend fun save(file: FileInfo, text: String) = repository.execute(ConfigSaveAction(repository, file, text))

        val opened = open("printer.cfg")
        val edited = opened.content.replace("[printer]", "[printer]\n# tuned")
        val saved = save(opened, edited)
        assertEquals(saved.error, ConfigSaveResult.SAVED, saved.value)
        assertEquals(edited, open("printer.cfg").content)

        // Someone else writes the file after it was opened: saving it now is a conflict.
        val stale = open("printer.cfg")
        val theirs = stale.content + "\n# theirs\n"
        MoonrakerClient(moonraker.baseUrl).writeFile("", "printer.cfg", theirs.toByteArray(Charsets.UTF_8))
        val conflict = save(stale, stale.content + "\n# mine\n")
        assertEquals(ConfigSaveResult.CONFLICT, conflict.value)
        assertEquals(theirs, open("printer.cfg").content)

        // While the printer prints, nothing is saved.
        val current = open("printer.cfg")
        runBody(GcodeSender(ValueProvider { true }, MoonrakerClient(moonraker.baseUrl), "SDCARD_PRINT_FILE FILENAME=calibration_cube.gcode", null))
        val refused = save(current, current.content + "\n# during print\n") as PrinterActionResult
        assertEquals(ConfigSaveResult.FAILED, refused.value)
        assertTrue(refused.error, refused.error!!.contains("打印或暂停期间不能保存配置"))
        assertEquals(theirs, open("printer.cfg").content)
    }
}
