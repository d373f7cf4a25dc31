// The session store's Spoolman reads that PrinterSession asks for besides Connection's own operations, and the diagnosis token it hands out.
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// A failure (a Spoolman error, a bad answer) is handed back; cancellation is not.
private suspend fun <T> Connection.spoolmanRead(operation: suspend kotlinx.coroutines.CoroutineScope.(MoonrakerClient) -> T): Result<T> = try {
    Result.success(withContext(Dispatchers.IO) { operation(MoonrakerClient(baseUrl)) })
} catch (e: kotlin.coroutines.cancellation.CancellationException) {
    throw e
} catch (e: Throwable) {
    Result.failure(e)
}

@Suppress("UNCHECKED_CAST")
private fun spoolsById(raw: Any?): Map<Int, SpoolmanSpool> =
    raw as? Map<Int, SpoolmanSpool> ?: throw IllegalStateException("Spoolman returned an invalid spool list")

/** Spoolman's connection flag, pending reports and the active spool id, as Moonraker reports them. */
suspend fun Connection.fetchLatest(): Result<SpoolmanStatus> =
    spoolmanRead { it.fetchSpoolmanStatusBody() as SpoolmanStatus }

/** Every Spoolman spool, by id (the toolchanger's tools show theirs). */
suspend fun Connection.fetchSnapshot(): Result<Map<Int, SpoolmanSpool>> =
    spoolmanRead { spoolsById(fetchSpoolsCoroutine(it)) }

/** The spools whose ids are in [ids], by id; ids Spoolman doesn't know are left out. */
suspend fun Connection.fetchAll(ids: Collection<*>): Result<Map<Int, SpoolmanSpool>> =
    spoolmanRead { client -> spoolsById(fetchSpoolsCoroutine(client)).filterKeys { it in ids } }

/** [count] spools from position [offset] of Spoolman's spool list, in id order. */
suspend fun Connection.fetchRange(offset: Int, count: Int): Result<List<SpoolmanSpoolRecord>> = spoolmanRead { client ->
    require(offset >= 0 && count > 0) { "Invalid Spoolman range" }
    val items = client.proxySpoolmanRequest("GET", "/v1/spool?sort=id:asc&offset=$offset&limit=$count", null) as? org.json.JSONArray
        ?: throw IllegalStateException("Spoolman returned an invalid list")
    (0 until items.length()).mapNotNull { items.optJSONObject(it)?.let(SdkUtils::parseSpool) }
}

/**
 * The Spoolman spools that [query] selects (its search, sort and page), through Moonraker's proxy: a blocking read, run
 * on the IO dispatcher by its callers (spoolmanCheckCoroutine, SpoolmanFetch). The query's allow_archived is a spool
 * listing's parameter.
 */
fun MoonrakerClient.querySpoolman(query: SpoolmanListQuery): List<SpoolmanSpoolRecord> {
    val items = proxySpoolmanRequest("GET", buildListPath(RelationResource.SPOOL, query), null) as? org.json.JSONArray
        ?: throw IllegalStateException("Spoolman returned an invalid list")
    return (0 until items.length()).mapNotNull { items.optJSONObject(it)?.let(SdkUtils::parseSpool) }
}

/**
 * A diagnosis token for the active printer: its id, its operation generation and a new value of
 * [Connection.pendingFlag], so that a token handed out earlier stops being current.
 */
fun Connection.startScan(): PrinterTarget {
    val state = currentState()
    pendingFlag += 1
    return PrinterTarget(state.activePrinterId, state.operationGeneration, pendingFlag)
}
