package com.evdavia

import app.core.CreateFilamentCoroutine
import app.core.DeleteFilamentContinuation
import app.core.FilamentSnapshot
import app.core.MoonrakerClient
import app.core.RangeQueryCoroutine
import app.core.RelationResource
import app.core.SdkUtils
import app.core.SortField
import app.core.SpoolFetcher
import app.core.SpoolUpdateCoroutine
import app.core.SpoolmanFilamentDraft
import app.core.SpoolmanHttpException
import app.core.SpoolmanListQuery
import app.core.SpoolmanSpoolDraft
import app.core.SpoolmanSpoolRecord
import app.core.SpoolmanStatus
import app.core.stateCollector2
import com.evdavia.standins.MoonrakerStandIn
import com.evdavia.standins.SpoolmanStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's Spoolman classes (MoonrakerClient's proxy and list query, the spool and filament
 * coroutines) against the Spoolman stand-in reached through the Moonraker stand-in's proxy.
 */
@RunWith(RobolectricTestRunner::class)
class SpoolmanSpoolsTest {
    /**
     * Recreated in setUp for every test; the tests only read its baseUrl.
     */
    private lateinit var moonraker: MoonrakerStandIn

    @Before
    fun setUp() {
        moonraker = MoonrakerStandIn().attachSpoolman(SpoolmanStandIn()).start()
    }

    @After
    fun tearDown() {
        moonraker.close()
    }

    /**
     * The coroutine objects passed in must really be `suspend CoroutineScope.() -> Any?`, or this
     * unchecked cast fails with a ClassCastException. They run on Dispatchers.IO, so their network
     * calls leave the runBlocking thread.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun run(body: Any): Any? = withContext(Dispatchers.IO, body as suspend CoroutineScope.() -> Any?)

    /**
     * Sends a GET through the Moonraker proxy and expects a JSON array back; any other body fails
     * the cast.
     */
    private fun list(client: MoonrakerClient, kind: RelationResource, query: SpoolmanListQuery): JSONArray =
        client.proxySpoolmanRequest("GET", client.buildListPath(kind, query), null) as JSONArray

    @Test
    fun spoolsAreListedCreatedEditedUsedAndDeleted() = runBlocking {
        val client = MoonrakerClient(moonraker.baseUrl)
        // The status call reaches Spoolman through the proxy, so this also shows that the proxy
        // path works before any list or edit is tried.
        assertTrue((client.fetchSpoolmanStatusBody() as SpoolmanStatus).connected)

        // Search and sort: spools whose filament material holds "p", heaviest first.
        val byWeight = list(client, RelationResource.SPOOL, SpoolmanListQuery("P", SortField.MATERIAL, false, "remaining_weight:desc", 0, 0))
        val spools = (0 until byWeight.length()).map { SdkUtils.parseSpool(byWeight.getJSONObject(it))!! }
        // The query passes "P" in upper case, so the expected match ignores case. The expected
        // order follows the remaining_weight:desc sort.
        assertEquals(listOf("Tough PETG", "Basic PLA"), spools.map { it.filament.name })
        val byLot = list(client, RelationResource.SPOOL, SpoolmanListQuery("l1", SortField.LOT_NUMBER, false, "id:asc", 0, 0))
        // Exactly one spool's lot number matches "l1".
        assertEquals(1, byLot.length())

        // Create a multicolour filament, then a spool of it through the proxy; fetch and edit the spool.
        val draft = SpoolmanFilamentDraft("Silk Duo", null, " PLA ", null, 1.24, 1.75, 1000.0, null, null, null, 200, null, null, listOf("#FF0000", "00ff00"), app.core.FilamentMaterial.COAXIAL, null)
        val filament = stateCollector2(client, draft) as FilamentSnapshot
        // The draft's " PLA " comes back trimmed.
        assertEquals("PLA", filament.material)
        // "#FF0000" loses its '#' and is lower-cased; "00ff00" is already in that form and stays
        // unchanged.
        assertEquals(listOf("ff0000", "00ff00"), filament.multiColorHexes)
        assertEquals(app.core.FilamentMaterial.COAXIAL, filament.multiColorDirection)
        val created = SdkUtils.parseSpool(client.proxySpoolmanObject("POST", "/v1/spool", JSONObject().put("filament_id", filament.id).put("spool_weight", 200)))!!
        // A new spool's remaining weight matches the 1000.0 filament weight given in the draft.
        assertEquals(1000.0, created.remainingWeight!!, 1e-9)

        val fetched = run(SpoolFetcher(created.id, null, client)) as SpoolmanSpoolRecord
        val edit = SpoolmanSpoolDraft(filament.id, 19.5, null, 200.0, 800.0, "  Shelf B ", null, null, false)
        // The stored record is passed with the draft so the update can compare the two.
        val edited = run(SpoolUpdateCoroutine(client, created.id, fetched, edit, null)) as SpoolmanSpoolRecord
        // The draft's "  Shelf B " is saved trimmed.
        assertEquals("Shelf B", edited.location)
        assertEquals(800.0, edited.remainingWeight!!, 1e-9)
        assertEquals(19.5, edited.price!!, 1e-9)
        // An unchanged draft sends nothing and gives the same record back.
        assertTrue(run(SpoolUpdateCoroutine(client, created.id, edited, edit, null)) === edited)

        // Using 50 g of it through the app's usage request.
        val used = RangeQueryCoroutine(created.id, 50.0, null).run(client) as SpoolmanSpoolRecord
        // 800 g left after the edit, minus the 50 g used, gives 750 g.
        assertEquals(750.0, used.remainingWeight!!, 1e-9)

        // The filament is in use: Spoolman refuses its deletion until the spool is gone.
        val refused = assertThrows(SpoolmanHttpException::class.java) {
            // assertThrows takes a plain lambda, so the suspending call needs its own runBlocking.
            runBlocking { run(DeleteFilamentContinuation(filament.id, null, client)) }
        }
        // The proxy forwards Spoolman's status code to the app: here a 403.
        assertEquals(403, refused.statusCode)
        // Removing the spool first is what lets the second deletion below succeed.
        client.proxySpoolmanRequest("DELETE", "/v1/spool/${created.id}", null)
        run(DeleteFilamentContinuation(filament.id, null, client))
        val left = list(client, RelationResource.FILAMENT, SpoolmanListQuery("silk", SortField.NAME, false, "name:asc", 0, 0))
        // The lower-case search "silk" no longer finds "Silk Duo".
        assertEquals(0, left.length())
    }

    @Test
    fun theListQueryIsCheckedAndBuiltPerResource() {
        val client = MoonrakerClient("http://127.0.0.1:1")
        // The sort must be field[:.field]:asc|desc, the search at most 256 UTF-8 bytes, the offset 0..1000000.
        assertThrows(IllegalArgumentException::class.java) { SpoolmanListQuery("", SortField.NAME, false, "name", 0, 0) }
        assertThrows(IllegalArgumentException::class.java) { SpoolmanListQuery("", SortField.NAME, false, "Name:asc", 0, 0) }
        assertThrows(IllegalArgumentException::class.java) { SpoolmanListQuery("", SortField.NAME, false, "filament.vendor.name:asc", 0, 0) }
        // Each "é" takes 2 UTF-8 bytes: 129 of them are 258 bytes, over the limit, while the 128
        // on the next line are exactly 256.
        assertThrows(IllegalArgumentException::class.java) { SpoolmanListQuery("é".repeat(129), SortField.NAME, false, "name:asc", 0, 0) }
        SpoolmanListQuery("é".repeat(128), SortField.NAME, false, "filament.name:desc", 1000000, 0)
        // 1000001 is one past the largest offset allowed.
        assertThrows(IllegalArgumentException::class.java) { SpoolmanListQuery("", SortField.NAME, false, "name:asc", 1000001, 0) }
        // Flag 4 forces allow_archived off.
        assertFalse(SpoolmanListQuery("", SortField.NAME, true, "name:asc", 0, 4).allowArchived)

        val q = SpoolmanListQuery("  Red & Co ", SortField.VENDOR_NAME, true, "vendor.name:asc", 50, 0)
        // The search is trimmed, then percent-encoded: the space becomes %20, '&' becomes %26 and
        // ':' in the sort becomes %3A. The query's 50 appears as the offset, and the limit is 50.
        assertEquals("/v1/spool?vendor_name=Red%20%26%20Co&allow_archived=true&sort=vendor.name%3Aasc&limit=50&offset=50",
            client.buildListPath(RelationResource.SPOOL, q))
        // Vendors take no allow_archived, and a field a resource lacks falls back to name; a blank search adds no filter.
        assertEquals("/v1/vendor?name=Red%20%26%20Co&sort=vendor.name%3Aasc&limit=50&offset=50",
            client.buildListPath(RelationResource.VENDOR, q))
        // Offset 0 still yields limit=50. A search of only spaces adds no filter, and MATERIAL,
        // which filaments don't have here, falls back to sorting by name.
        assertEquals("/v1/filament?sort=name%3Aasc&limit=50&offset=0",
            client.buildListPath(RelationResource.FILAMENT, SpoolmanListQuery("   ", SortField.MATERIAL, false, "name:asc", 0, 0)))
    }

    @Test
    fun filamentDraftsAreValidatedBeforeAnyRequest() {
        // Only the single colour, the colour list and the direction vary; everything else stays
        // null or "PLA", so each failure below is caused by the colour fields.
        fun draft(color: String?, colors: List<String>, direction: app.core.FilamentMaterial?) =
            SpoolmanFilamentDraft("PLA", null, null, null, null, null, null, null, null, null, null, null, color, colors, direction, null)
        // A single colour with no list and no direction is valid.
        draft("#AABBCC", emptyList(), null).validate()
        // A list of two or more colours with a direction is valid.
        draft(null, listOf("aabbcc", "ddeeff"), app.core.FilamentMaterial.LONGITUDINAL).validate()
        // One colour and a list together, a list of one, a list without direction, a bad colour.
        assertThrows(IllegalArgumentException::class.java) { draft("aabbcc", listOf("aabbcc", "ddeeff"), app.core.FilamentMaterial.COAXIAL).validate() }
        assertThrows(IllegalArgumentException::class.java) { draft(null, listOf("aabbcc"), app.core.FilamentMaterial.COAXIAL).validate() }
        assertThrows(IllegalArgumentException::class.java) { draft(null, listOf("aabbcc", "ddeeff"), null).validate() }
        assertThrows(IllegalArgumentException::class.java) { draft("red", emptyList(), null).validate() }
        assertNull(SdkUtils.normalizeHexColor("  "))
        // Surrounding spaces and the '#' are removed and the letters lower-cased. An eight-digit
        // value stays eight digits.
        assertEquals("ff8800cc", SdkUtils.normalizeHexColor(" #FF8800CC "))
    }
}
