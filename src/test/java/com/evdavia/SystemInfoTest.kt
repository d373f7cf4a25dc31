package com.evdavia

import app.core.MoonrakerClient
import app.core.NetworkAddresses
import app.core.ServiceState
import app.core.SystemInfoFetcher
import com.evdavia.standins.MoonrakerStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Diagnostics job: a printer's system information (distribution, CPU, network, services and the
 * gcode storage's disk usage), read from Moonraker by the app's SystemInfoFetcher.
 */
@RunWith(RobolectricTestRunner::class)
class SystemInfoTest {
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
    fun theFetcherReadsSystemNetworkServicesAndDiskUsage() = runBlocking {
        val info = SystemInfoFetcher(MoonrakerClient(moonraker.baseUrl)).fetch()

        assertEquals("Debian GNU/Linux 12 (bookworm) 12", info.distribution)
        assertEquals("standin-printer", info.hostname)
        assertEquals("ARMv7 Processor rev 4 (v7l)", info.cpuModel)
        assertEquals(4, info.cpuCount)
        // "32bit" is read by its digits.
        assertEquals(32, info.cpuBits)
        val eth0 = info.networks.single() as NetworkAddresses
        assertEquals("eth0", eth0.name)
        assertEquals(listOf("127.0.0.1"), eth0.addresses.map { it.address })
        // Listed services and those with a state are joined by name; one without a state is "unknown".
        assertEquals(
            listOf(ServiceState("crowsnest", "unknown", "unknown"), ServiceState("klipper", "active", "running"), ServiceState("moonraker", "active", "running")),
            info.services,
        )
        // The disk usage is the gcode root's, from its directory listing.
        val disk = info.diskUsage!!
        assertEquals(32_000_000_000L, disk.total)
        assertTrue(disk.free in 1..disk.total)
    }
}
