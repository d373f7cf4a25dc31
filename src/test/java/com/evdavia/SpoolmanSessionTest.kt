package com.evdavia

import app.core.AgentChecks2
import app.core.AgentConfig
import app.core.Connection
import app.core.PrinterConnectionManager
import app.core.SortField
import app.core.SpoolmanHttpException
import app.core.SpoolmanListQuery
import app.core.followPrinterConnection
import app.core.initialPrinterSessionState
import com.evdavia.standins.MoonrakerStandIn
import com.evdavia.standins.SpoolmanStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Spoolman through the printer session store (the Connection that the app's view model holds and
 * PrinterSession asks): spools are listed, one is made active, used and archived on the Spoolman
 * stand-in behind the Moonraker stand-in's proxy; a refusal comes back as a failed Result.
 */
@RunWith(RobolectricTestRunner::class)
class SpoolmanSessionTest {
    private lateinit var moonraker: MoonrakerStandIn
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Before
    fun setUp() {
        moonraker = MoonrakerStandIn().attachSpoolman(SpoolmanStandIn()).start()
    }

    @After
    fun tearDown() {
        scope.cancel()
        moonraker.close()
    }

    private fun spools(allowArchived: Boolean) = SpoolmanListQuery("", SortField.NAME, allowArchived, "id:asc", 0, 0)

    @Test
    fun aSpoolIsMadeActiveUsedAndArchivedThroughTheSession() = runBlocking {
        val store = Connection(initialPrinterSessionState())
        store.setBaseUrl(moonraker.baseUrl)
        // The store follows the printer connection, which tells that the printer's Moonraker offers Spoolman (the list's check).
        val manager = PrinterConnectionManager(listOf(AgentChecks2()), scope)
        store.followPrinterConnection(manager, scope)
        manager.applyProfile(AgentConfig(id = "p1", name = "Bench printer", baseUrl = moonraker.baseUrl))
        withTimeout(10_000) { store.stateFlow.first { it.transportCapabilities?.features?.spoolman == true } }

        val spool = store.fetchRefresh(spools(false)).getOrThrow().first()
        assertEquals(spool.id, store.fetchById(spool.id).getOrThrow())

        val used = store.fetchBounds(spool.id, 12.5, null).getOrThrow()
        assertEquals(spool.remainingWeight!! - 12.5, used.remainingWeight!!, 1e-6)

        // A measured gross weight (spool and filament) leaves the filament's weight: 500 g gross on a 200 g spool is 300 g left.
        assertEquals(300.0, store.fetchScaled(spool.id, 500.0).getOrThrow().remainingWeight!!, 1e-6)

        assertTrue(store.fetchFlagged(spool.id, true).getOrThrow().archived)
        assertFalse(store.fetchRefresh(spools(false)).getOrThrow().any { it.id == spool.id })
        assertTrue(store.fetchRefresh(spools(true)).getOrThrow().any { it.id == spool.id })

        // A filament that a spool still uses can't be deleted: Spoolman's refusal is the Result's failure.
        val refused = store.fetchCount(spool.filament.id).exceptionOrNull()
        assertTrue(refused is SpoolmanHttpException)
        assertEquals(null, store.fetchById(null).getOrThrow())
    }
}
