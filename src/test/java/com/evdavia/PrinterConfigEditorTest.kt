package com.evdavia

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.core.ConfigDirLoader
import app.core.ConfigDirResult
import app.core.ConfigFetchJob
import app.core.Connection
import app.core.FileInfo
import app.core.LoadConfigContinuation
import app.core.Repository
import app.core.Um0
import app.core.initialPrinterSessionState
import com.evdavia.standins.MoonrakerStandIn
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The printer configuration editor, through the printer repository: the config root is
 * listed, a file is picked and opened (its text and SHA-256, which the save's conflict check
 * compares) from the Moonraker stand-in; a file that isn't there shows the editor's error.
 */
@RunWith(RobolectricTestRunner::class)
class PrinterConfigEditorTest {
    private lateinit var moonraker: MoonrakerStandIn
    private lateinit var repository: Repository

    @Before
    fun setUp() {
        moonraker = MoonrakerStandIn().start()
        val store = Connection(initialPrinterSessionState())
        store.setBaseUrl(moonraker.baseUrl)
        repository = Repository(store)
    }

    @After
    fun tearDown() {
        moonraker.close()
    }

    /**
     * The type parameter lets a holder that starts at null keep a nullable type.
     */
    private fun <T> state(value: T): MutableState<T> = mutableStateOf(value)

    @Test
    fun aConfigFileIsListedPickedAndOpened() = runBlocking {
        val dir = state<ConfigDirResult?>(null)
        val error = state<String?>(null)
        // Of the holders passed in, only error and dir are checked afterwards.
        ConfigDirLoader(repository, state(false), error, state(""), dir).run()
        assertNull(error.value)
        assertTrue(dir.value!!.access.isWritable())
        assertTrue(dir.value!!.files.any { it.path == "moonraker.conf" })

        val picked = state<Any?>(null)
        val loadError = state<Any?>(null)
        val loads = Um0(0)
        // Only loadError, loads and picked are checked; the other holders start as null.
        LoadConfigContinuation(repository, "printer.cfg", loadError, state(null), state(null), loads, picked, state(null), state(null)).invoke()
        assertNull(loadError.value)
        assertEquals("printer.cfg", (picked.value as FileInfo).path)
        assertEquals(1, loads.g())

        val opened = repository.execute(ConfigFetchJob(repository, "printer.cfg", null, 2))
        val file = opened.value as FileInfo
        assertTrue(file.content.startsWith("[printer]"))
        val bytes = file.content.toByteArray(Charsets.UTF_8)
        assertEquals(bytes.size, file.size)
        // "%02x" turns each of the 32 digest bytes into two lowercase hex digits, giving a
        // 64-character string to compare with sha256.
        assertEquals(MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }, file.sha256)
    }

    @Test
    fun aMissingConfigFileShowsTheEditorsError() = runBlocking {
        val loadError = state<Any?>(null)
        val picked = state<Any?>(null)
        val done = state<Any?>(null)
        LoadConfigContinuation(repository, "absent.cfg", loadError, state(null), state(null), Um0(0), picked, state(null), done).invoke()
        assertNotNull(loadError.value)
        assertNull(picked.value)
        // done ends as false rather than staying null, so a failed load still writes it.
        assertEquals(false, done.value)

        // A direct fetch of the same missing path returns an error and no value.
        val read = repository.execute(ConfigFetchJob(repository, "absent.cfg", null, 2))
        assertNull(read.value)
        assertNotNull(read.error)
    }
}
