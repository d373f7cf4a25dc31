/*
 * Checks how the app turns Moonraker data into diagnostics. One test runs MachineStatsCollector
 * against a MoonrakerStandIn and checks process samples, memory, temperature, uptime and networks.
 * Two more call JsonMapper directly on hand-built JSON, to show how it skips non-object network
 * entries and which keys it reads for software versions.
 */
package com.evdavia

import app.core.JsonMapper
import app.core.MachineProcessSample
import app.core.MachineStatsCollector
import app.core.MachineStatsSnapshot
import app.core.MoonrakerClient
import app.core.NetworkStats
import app.core.SoftwareVersionInfo
import com.evdavia.standins.MoonrakerStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Diagnostics job: a printer's process and system stats, read from Moonraker's proc_stats by the app's collector. */
@RunWith(RobolectricTestRunner::class)
class MachineStatsTest {
    private lateinit var moonraker: MoonrakerStandIn

    @Before
    fun setUp() {
        // Started before each test and closed after it, so every test reads a fresh server.
        moonraker = MoonrakerStandIn().start()
    }

    @After
    fun tearDown() {
        moonraker.close()
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun theCollectorReadsProcessSamplesMemoryAndUptime() = runBlocking {
        val client = MoonrakerClient(moonraker.baseUrl)
        // The collector is used as a suspend function on a CoroutineScope that returns Any?, and
        // it runs on Dispatchers.IO below instead of on the runBlocking thread.
        val collect = MachineStatsCollector(client, null) as suspend CoroutineScope.() -> Any?

        val stats = withContext(Dispatchers.IO) { collect() } as MachineStatsSnapshot

        // Ten samples come back. The first reports 40000 kB of memory, which is stored as 40000 ×
        // 1024 = 40,960,000 bytes, and 2.5 % CPU.
        assertEquals(10, stats.samples.size)
        val first = stats.samples[0] as MachineProcessSample
        // Moonraker reports kB; the app keeps bytes.
        assertEquals(40000L * 1024, first.memoryBytes)
        assertEquals(2.5, first.cpuPercent!!, 0.0)
        // Samples must come out in strictly increasing time order; zipWithNext compares each pair
        // of neighbours.
        assertTrue(stats.samples.zipWithNext().all { (a, b) -> (a as MachineProcessSample).timeSeconds < (b as MachineProcessSample).timeSeconds })
        // System memory is scaled the same way: 400000 kB used is 409,600,000 bytes out of
        // 1,024,000,000.
        assertEquals(400000L * 1024, stats.memoryUsedBytes)
        assertEquals(1000000L * 1024, stats.memoryTotalBytes)
        assertEquals(45.2, stats.cpuTemperatureCelsius!!, 0.0)
        assertEquals(12345.6, stats.uptimeSeconds!!, 0.0)
        assertEquals(1, stats.networks.size)
    }

    @Test
    fun networkEntriesThatAreNotObjectsAreSkipped() {
        // eth0 maps to an object and bogus to the plain number 3.
        val network = JSONObject().put("eth0", JSONObject().put("rx_bytes", 5)).put("bogus", 3)
        // The second argument chooses what is built for each key: 0 gives NetworkStats here, and 3
        // gives SoftwareVersionInfo in the next test.
        val read = JsonMapper(network, 0)
        assertEquals(5L, (read.invoke("eth0") as NetworkStats).rxBytes)
        // Both a non-object value and an absent key yield null instead of throwing.
        assertNull(read.invoke("bogus"))
        assertNull(read.invoke("missing"))
    }

    @Test
    fun versionInfoFallsBackToAlternateKeys() {
        // klipper has version_string instead of version and a different remote_version, so it
        // reads 1.2 with an update available. same uses the plain version key with an equal remote
        // version.
        val updates = JSONObject()
            .put("klipper", JSONObject().put("version_string", "1.2").put("remote_version", "1.3").put("dirty", true))
            .put("same", JSONObject().put("version", "1.2").put("remote_version", "1.2").put("pristine", false))
        val read = JsonMapper(updates, 3)
        val klipper = read.invoke("klipper") as SoftwareVersionInfo
        assertEquals("1.2", klipper.version)
        assertTrue(klipper.updateAvailable)
        assertTrue(klipper.dirty)
        assertTrue(klipper.valid)
        // klipper has no pristine key and gets null, while same's explicit false is kept.
        assertNull(klipper.pristine)
        val same = read.invoke("same") as SoftwareVersionInfo
        assertFalse(same.updateAvailable)
        assertEquals(false, same.pristine)
    }
}
