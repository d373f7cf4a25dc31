// The local Moonraker transport's realtime session: one WebSocket to one printer, with the state the printer's notifications (PrinterEventHandler) apply to and the events they report.
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import okhttp3.WebSocket
import org.json.JSONObject

/**
 * What the realtime session knows of its printer: the printer's snapshot, the details beside it
 * (Spoolman), the print file's metadata and the console's responses; revision counts the changes.
 */
data class PrinterConnectionState(
    val printerId: String,
    val revision: Long = 0L,
    val snapshot: PrinterSnapshot = PrinterSnapshot(),
    val details: PrinterDetails = PrinterDetails(),
    val metadata: MetadataState = MetadataState(),
    val console: ConsoleState = ConsoleState(),
    val updatedAt: Long = 0L,
    val statusAt: Long = 0L,
)

/** The console's newest responses (oldest first); revision counts the appended ones. */
data class ConsoleState(val revision: Long = 0L, val responses: List<GcodeResponse> = emptyList())

/** Spoolman beside the printer: whether it is reachable and the active spool's fields. */
data class PrinterDetails(val spoolmanAvailable: Boolean = false, val activeSpool: Map<String, Any?> = emptyMap())

/** The metadata of the file being printed (none until it is loaded). */
data class MetadataState(val filename: String? = null, val metadata: Map<String, Any?> = emptyMap())

/** The session's whole state after a full status (a subscription answer or a resync). */
data class FullStateEvent(val state: PrinterConnectionState) : EmptyMarker4

/** The session's state after an incremental change. */
data class StateUpdateEvent(val state: PrinterConnectionState) : EmptyMarker4

/**
 * One realtime session of [printerId] ([sessionId] tells it from the sessions before it), over
 * the printer's objects [printerConfig]; [events] is where the session reports (the transport's
 * event channel). Fields are guarded by the instance's monitor.
 */
class PrinterConnection(
    printerId: String,
    val sessionId: Long,
    val printerConfig: Set<String>,
    snapshot: PrinterSnapshot,
    private val client: MoonrakerClient,
    val events: FlowCollector<EmptyMarker4>,
    val clock: () -> Long = System::currentTimeMillis,
) {
    @Volatile var state = PrinterConnectionState(printerId, snapshot = snapshot)
    /** The open WebSocket, null while none is. */
    @Volatile var socket: WebSocket? = null
    var objectCache = ObjectCache()
    var needsResync = false
    var statusSequence = 0L
    var lastAppliedSequence = 0L
    var stateVersion = 0L
    var subscriptionJob: Job? = null
    var pollJob: Job? = null
    var spoolFields: Map<String, Any?> = emptyMap()
    var spoolmanAvailable = false

    fun currentDetails() = PrinterDetails(spoolmanAvailable, spoolFields)

    private fun isCurrent(printerId: String, sessionId: Long) = this.sessionId == sessionId && state.printerId == printerId

    /**
     * Queries the printer's objects ([objects], or all of [printerConfig] for null) and makes them
     * the whole state; null when the session moved on meanwhile.
     */
    suspend fun resync(printerId: String, sessionId: Long, objects: Set<String>?): PrinterConnectionState? {
        val names = objects ?: printerConfig
        val status = withContext(Dispatchers.IO) {
            client.postJson("/printer/objects/query", JSONObject().put("objects", StatusParser.buildObjectsQuery(names)))
                .optJSONObject("result")?.optJSONObject("status") ?: JSONObject()
        }
        return synchronized(this) {
            if (!isCurrent(printerId, sessionId)) return null
            val now = clock()
            objectCache = ObjectCaches.merge(ObjectCache(), status, true)
            needsResync = false
            statusSequence += 1L
            lastAppliedSequence = statusSequence
            stateVersion += 1L
            state = state.copy(revision = state.revision + 1L, snapshot = StatusParser.parsePrinterSnapshot(status, names, PrinterSnapshot(), true),
                details = currentDetails(), updatedAt = now, statusAt = now)
            state
        }
    }

    /** Reads the active spool from the printer's Spoolman link and reports the changed details. */
    suspend fun refreshActiveSpool(printerId: String, sessionId: Long) {
        val reply = try {
            withContext(Dispatchers.IO) { client.getJson("/server/spoolman/spool_id", null) }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            // Spoolman unreachable: the details stay as they are.
            return
        }
        val id = reply.optJSONObject("result")?.opt("spool_id")?.takeIf { it != JSONObject.NULL }
        val updated = synchronized(this) {
            if (!isCurrent(printerId, sessionId)) return
            spoolFields = if (id == null) emptyMap() else mapOf("spool_id" to id)
            spoolmanAvailable = true
            stateVersion += 1L
            state = state.copy(revision = state.revision + 1L, details = currentDetails(), updatedAt = clock())
            state
        }
        events.emit(StateUpdateEvent(updated))
    }
}
