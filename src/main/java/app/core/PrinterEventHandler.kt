/*
 * Applies realtime messages from one printer connection to the connection's shared state and turns
 * them into events. Every state change happens under a lock on the connection and first checks
 * that the session id and printer id still match, and for status and Klipper messages that the
 * socket is still open. Jobs that must stop are detached inside the lock. Cancelling them,
 * resyncing and emitting events happen only after the lock is released, because suspending calls
 * are not allowed inside a synchronized block. Klipper state notifications reset the state, record
 * the error and method in shared Ref cells, then throw to end the current stream.
 */
package app.core

import java.io.Serializable
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The constructor's values are kept as loosely typed fields and cast back when a message is
 * handled; this constructor always sets kind to 1.
 */
class PrinterEventHandler : CommandSink {
    val kind: Int
    val owner: Any
    /**
     * Session id this handler belongs to: it is compared with connection.sessionId, so messages
     * reaching a handler from an earlier session change nothing.
     */
    val version: Long
    /**
     * The printer id, cast back to String and compared with connection.state.printerId.
     */
    val key: Serializable
    /**
     * Ref cell shared with the stream's owner: it receives the Throwable that ends the stream,
     * either a Klipper state error or a close reason.
     */
    val target: Any
    /**
     * Ref cell that receives the notification method name that ended the stream.
     */
    val source: Any
    /**
     * Ref cell holding the event time of the last applied status message, used to drop older ones.
     */
    val holder: Any

    /** CommandSink's emit: handles one value as [invoke] does. */
    override suspend fun onEvent(value: Any?): Any? {
        invoke(value)
        return Unit
    }

    constructor(
        owner: PrinterConnection,
        key: String,
        version: Long,
        target: Ref.ObjectRef<Throwable?>,
        source: Ref.ObjectRef<String?>,
        holder: Ref.ObjectRef<Double?>
    ) {
        kind = 1
        this.owner = owner
        this.key = key
        this.version = version
        this.target = target
        this.source = source
        this.holder = holder
    }

    /**
     * Dispatches on the message type. Any message type not matched here, and any unknown
     * notification method, changes nothing.
     */
    suspend operator fun invoke(envelope: RealtimeMessage) {
        when (envelope) {
            EmptyMessage -> {
                // Nothing to apply.
            }
            is StatusMessage -> {
                val connection = owner as PrinterConnection
                val sessionId = version
                val printerId = key as String
                val lastEventTime = holder as Ref.ObjectRef<Double?>
                // These locals carry decisions made inside the lock out to the suspending work
                // done after it.
                var resync = false
                var subscription: Job? = null
                var poll: Job? = null
                var result: Pair<PrinterConnectionState, Boolean>? = null
                synchronized(connection) {
                    if (connection.sessionId == sessionId && connection.state.printerId == printerId && connection.socket != null) {
                        // Worked example: a previous time of 12.5 and a new time of 12.0 drops the
                        // message, equal times pass, and a null on either side always passes.
                        val previousTime = lastEventTime.element
                        val eventTime = envelope.eventTime
                        // Updates older than the last applied one are dropped.
                        if (eventTime == null || previousTime == null || eventTime >= previousTime) {
                            val snapshot = StatusParser.parsePrinterSnapshot(
                                envelope.status,
                                connection.printerConfig,
                                connection.state.snapshot,
                                envelope.isFull
                            )
                            // A message without a time keeps the stored time, so an untimed update
                            // never loosens the ordering check.
                            lastEventTime.element = envelope.eventTime ?: lastEventTime.element
                            // A ready snapshot while a resync is pending does not touch state or
                            // the sequence here. The full state is fetched by resync after the
                            // lock, even though the event time was already stored.
                            if (snapshot.isReady && connection.needsResync) {
                                resync = true
                            } else {
                                // Each applied status advances the sequence by one, for example 41
                                // to 42, and lastAppliedSequence is set to the same value.
                                val sequence = connection.statusSequence + 1L
                                connection.statusSequence = sequence
                                // Key sets are read before the merge so keysChanged compares the
                                // cache before and after. A difference triggers an active spool
                                // refresh after the lock.
                                val previousKeys = ObjectCaches.keys(connection.objectCache)
                                val now = connection.clock()
                                val updated: PrinterConnectionState
                                val keysChanged: Boolean
                                if (snapshot.isReady) {
                                    connection.objectCache = ObjectCaches.merge(connection.objectCache, envelope.status, envelope.isFull)
                                    // stateVersion and revision each grow by one on every state
                                    // change made by this handler.
                                    connection.stateVersion += 1L
                                    val current = connection.state
                                    updated = current.copy(
                                        revision = current.revision + 1L,
                                        snapshot = snapshot,
                                        details = connection.currentDetails(),
                                        updatedAt = now,
                                        statusAt = now
                                    )
                                    connection.state = updated
                                    keysChanged = previousKeys != ObjectCaches.keys(connection.objectCache)
                                } else {
                                    // Klipper is not ready: drop running work and wait for a resync.
                                    subscription = connection.subscriptionJob
                                    // Jobs are taken out and nulled under the lock but cancelled
                                    // at the cancel calls below, outside it.
                                    connection.subscriptionJob = null
                                    poll = connection.pollJob
                                    connection.pollJob = null
                                    connection.objectCache = ObjectCache()
                                    connection.spoolFields = emptyMap()
                                    connection.spoolmanAvailable = false
                                    connection.stateVersion += 1L
                                    // Setting needsResync makes the next ready snapshot take the
                                    // resync path instead of a plain merge.
                                    connection.needsResync = true
                                    val current = connection.state
                                    updated = current.copy(
                                        revision = current.revision + 1L,
                                        snapshot = Snapshots.rebuild(snapshot, snapshot.state, snapshot.stateMessage, snapshot.stateDetail, true),
                                        details = PrinterDetails(),
                                        metadata = MetadataState(),
                                        console = ConsoleState(),
                                        updatedAt = now,
                                        statusAt = now
                                    )
                                    connection.state = updated
                                    // The cache was just emptied, so no spool refresh is
                                    // requested.
                                    keysChanged = false
                                }
                                connection.lastAppliedSequence = sequence
                                result = Pair(updated, keysChanged)
                            }
                        }
                    }
                }
                // Both jobs are null unless the not-ready branch ran.
                subscription?.cancel(null)
                poll?.cancel(null)
                // The resync path emits only the resynced state, as a full state event, and only
                // when resync returns non-null. A CancellationException is rethrown so coroutine
                // cancellation still propagates, while any other failure is swallowed.
                if (resync) {
                    try {
                        val resynced = connection.resync(printerId, sessionId, null)
                        if (resynced != null) {
                            connection.events.emit(FullStateEvent(resynced))
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        // A failed resync is ignored here.
                    }
                    return
                }
                // A null result means the session guard failed, the message was stale or the
                // resync path ran, so nothing is emitted.
                val (updated, keysChanged) = result ?: return
                // Full messages become FullStateEvent; partial ones become StateUpdateEvent
                // carrying the same updated state.
                if (envelope.isFull) {
                    connection.events.emit(FullStateEvent(updated))
                } else {
                    connection.events.emit(StateUpdateEvent(updated))
                }
                if (keysChanged) {
                    connection.refreshActiveSpool(printerId, sessionId)
                }
            }
            is JsonNotification -> {
                val connection = owner as PrinterConnection
                when (envelope.method) {
                    "notify_service_state_changed",
                    "notify_cpu_throttled",
                    "notify_update_refreshed",
                    "notify_update_response" -> {
                        // These notifications change no state; they only ask listeners to reload
                        // one section.
                        connection.events.emit(RefreshEvent(RefreshSection.MACHINE_DIAGNOSTICS, null, null))
                    }
                    "notify_history_changed" -> {
                        connection.events.emit(RefreshEvent(RefreshSection.PRINT_HISTORY, null, null))
                    }
                    "notify_job_queue_changed" -> {
                        connection.events.emit(RefreshEvent(RefreshSection.JOB_QUEUE, null, null))
                    }
                    "notify_announcement_wake",
                    "notify_announcement_dismissed",
                    "notify_announcement_update" -> {
                        connection.events.emit(RefreshEvent(RefreshSection.ANNOUNCEMENTS, null, null))
                    }
                    "notify_gcode_response" -> {
                        // Responses that cannot be parsed return null and are ignored.
                        val response = GcodeResponses.parse(envelope.params)
                        if (response != null) {
                            // Responses without a timestamp get the current time in seconds.
                            val time = response.time ?: (System.currentTimeMillis() / 1000.0)
                            val stamped = response.copy(time = time)
                            // Unlike the other branches, console appends are not checked against
                            // the session or printer id.
                            synchronized(connection) {
                                val current = connection.state
                                val console = current.console
                                // The console keeps at most the newest 100 responses: with 100
                                // stored, adding one drops the oldest.
                                connection.state = current.copy(
                                    console = console.copy(
                                        revision = console.revision + 1L,
                                        responses = (console.responses + stamped).takeLast(100)
                                    )
                                )
                            }
                            // The stamped response is emitted after the lock, carrying the same
                            // time stored in state.
                            connection.events.emit(ConsoleEvent(stamped, null, null))
                        }
                    }
                    "notify_active_spool_set" -> {
                        // Uses this handler's own printer id and session id.
                        connection.refreshActiveSpool(key as String, version)
                    }
                    "notify_webcams_changed" -> {
                        // The printer's webcam list belongs to the session store: the notification goes there as it is
                        // (the store's NotifyMessageHandler kind 4 publishes the list).
                        connection.events.emit(ValueEvent(envelope))
                    }
                    "notify_spoolman_status_changed" -> {
                        // A missing first parameter or a non-Boolean flag gives null, and the null
                        // branch does nothing.
                        val status: JSONObject? = envelope.params.optJSONObject(0)
                        val connected = status?.opt("spoolman_connected") as? Boolean
                        when (connected) {
                            true -> connection.refreshActiveSpool(key as String, version)
                            false -> {
                                val printerId = key as String
                                val sessionId = version
                                val updated = synchronized(connection) {
                                    // Acts only while spoolmanAvailable is true, so repeated
                                    // disconnect notices emit a single update.
                                    if (connection.sessionId == sessionId && connection.state.printerId == printerId && connection.spoolmanAvailable) {
                                        connection.spoolmanAvailable = false
                                        connection.stateVersion += 1L
                                        val current = connection.state
                                        val next = current.copy(
                                            revision = current.revision + 1L,
                                            details = connection.currentDetails()
                                        )
                                        connection.state = next
                                        next
                                    } else {
                                        null
                                    }
                                }
                                if (updated != null) {
                                    connection.events.emit(StateUpdateEvent(updated))
                                }
                            }
                            null -> {
                            }
                        }
                    }
                    "notify_klippy_error",
                    "notify_klippy_ready",
                    "notify_klippy_disconnected",
                    "notify_klippy_shutdown" -> {
                        val method = envelope.method
                        // Even notify_klippy_ready resets the state and ends the stream; the text
                        // only becomes the exception message.
                        val description = if (method == "notify_klippy_ready") {
                            "Klipper became ready; refreshing printer state"
                        } else if (method == "notify_klippy_shutdown") {
                            "Klipper shut down"
                        } else if (method == "notify_klippy_error") {
                            "Klipper entered an error state"
                        } else {
                            "Klipper disconnected"
                        }
                        val error = KlipperStateException(description)
                        val printerId = key as String
                        val sessionId = version
                        // The same reset as a not-ready status message. The sequence is also
                        // advanced and marked applied, for example 7 to 8 for both, although no
                        // status was merged.
                        val reset = synchronized(connection) {
                            if (connection.sessionId == sessionId && connection.state.printerId == printerId && connection.socket != null) {
                                val subscription = connection.subscriptionJob
                                connection.subscriptionJob = null
                                val poll = connection.pollJob
                                connection.pollJob = null
                                connection.objectCache = ObjectCache()
                                connection.spoolFields = emptyMap()
                                connection.spoolmanAvailable = false
                                connection.stateVersion += 1L
                                connection.needsResync = true
                                connection.statusSequence += 1L
                                connection.lastAppliedSequence = connection.statusSequence
                                val now = connection.clock()
                                val current = connection.state
                                // Written into the snapshot with Snapshots.withState alongside a
                                // null first argument.
                                val klippyState = when (method) {
                                    "notify_klippy_shutdown" -> "shutdown"
                                    "notify_klippy_ready" -> "ready"
                                    "notify_klippy_error" -> "error"
                                    else -> "disconnected"
                                }
                                val updated = current.copy(
                                    revision = current.revision + 1L,
                                    snapshot = Snapshots.withState(current.snapshot, null, klippyState),
                                    details = PrinterDetails(),
                                    metadata = MetadataState(),
                                    console = ConsoleState(),
                                    updatedAt = now,
                                    statusAt = now
                                )
                                connection.state = updated
                                Triple(subscription, poll, updated)
                            } else {
                                null
                            }
                        }
                        // The detached jobs are cancelled here, outside the lock.
                        val updated = if (reset == null) {
                            null
                        } else {
                            reset.first?.cancel(null)
                            reset.second?.cancel(null)
                            reset.third
                        }
                        // If the session guard failed, the method returns without recording an
                        // error or throwing, so the stream continues.
                        if (updated == null) {
                            return
                        }
                        // After the event is emitted, the error and method are stored in the
                        // target and source cells before the throw, so the owner can read them
                        // once it catches the error.
                        connection.events.emit(StateUpdateEvent(updated))
                        (target as Ref.ObjectRef<Throwable?>).element = error
                        (source as Ref.ObjectRef<String?>).element = envelope.method
                        // Ends the current stream so that the printer state is fetched again.
                        throw error
                    }
                    else -> {
                    }
                }
            }
            is ClosedEvent -> {
                (target as Ref.ObjectRef<Throwable?>).element = envelope.reason as? Throwable ?: (envelope.reason as? ErrorPayload)?.let { IllegalStateException(it.message) }
            }
        }
    }

    suspend operator fun invoke(value: Any?) {
        // Every kind takes the else branch here, so the value must be a RealtimeMessage; null or
        // another type fails the cast.
        when (this.kind) {
            // Kind 0 (endpoint sessions) is in PrinterEventHandler.2.kt (PrinterEventHandlerRest) until its names are joined.
            else -> {
                this(value as RealtimeMessage)
            }
        }
    }
}
