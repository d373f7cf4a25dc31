/*
 * Keeps one realtime stream alive for a single connection generation and host, and returns as soon
 * as the connector moves to another generation, loses its API or changes host. Each pass may first
 * load a snapshot, then opens a stream and passes its messages to RealtimeMessageCollector, which
 * shares three refs with this loop. When the stream ends, the server status decides the next step.
 * Either a snapshot is emitted and the stream is reopened after a delay, or a disconnect is
 * reported and the loop returns.
 */
package app.core

import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class RealtimeStreamCollector(
    private val connector: RealtimeConnector,
    private val generation: Long,
    private val host: String,
    private val key: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            // Checked at the top of every pass, so a collector left over from an older generation
            // stops instead of opening a new stream.
            if (connector.connectionGeneration != generation || connector.api == null ||
                connector.target.host != host
            ) return

            val syncBeforeConnect = synchronized(connector) { connector.syncBeforeConnect }
            if (syncBeforeConnect) {
                try {
                    val api = synchronized(connector) { connector.api }
                    val status = api?.fetchServerStatus()
                    // Comparing with Locale.ROOT makes "READY" match whatever the default locale
                    // is; a server in any other state skips the pre-connect snapshot.
                    if (status?.state?.lowercase(Locale.ROOT) == "ready") {
                        val snapshot = connector.loadSnapshot(host, generation, null)
                        if (snapshot != null) {
                            connector.events.emit(SnapshotReceived(snapshot))
                        }
                    }
                } catch (e: CancellationException) {
                    // Cancellation is rethrown here and at every later catch so the Throwable
                    // handler below cannot swallow coroutine cancellation.
                    throw e
                } catch (e: Throwable) {
                    // A failed pre-connect sync does not stop the stream from opening
                }
            }

            val active = connector.streamFactory.open(key, StreamOptions.from(connector.credentials))
            // The clear in the finally block only runs while this stream is still the active one,
            // so a newer stream stored there is not wiped.
            connector.activeStream = active
            // The message collector fills these refs: closeCause is read when logging a
            // disconnect, and lastMethod picks the branch after the stream ends.
            val closeCause = Ref.ObjectRef<Throwable?>()
            val pendingUpdate = Ref.ObjectRef<Any?>()
            val lastMethod = Ref.ObjectRef<String?>()
            try {
                active.incoming().collect(
                    RealtimeMessageCollector(connector, host, generation, closeCause, lastMethod, pendingUpdate)
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: StreamClosedException) {
                // A stream closure and any other failure both become the close cause; it stays
                // null when the flow completes normally.
                closeCause.element = e
            } catch (e: Throwable) {
                closeCause.element = e
            } finally {
                active.close()
                if (connector.activeStream === active) connector.activeStream = null
            }

            // Checked again because the generation, API or host may have changed while messages
            // were being collected.
            if (connector.connectionGeneration != generation || connector.api == null ||
                connector.target.host != host
            ) return

            // A failed status fetch gives null, which leaves snapshot null and leads to the
            // disconnect path.
            val status = try {
                synchronized(connector) { connector.api }?.fetchServerStatus()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                null
            }

            var snapshot: PrinterSnapshot? = null
            if (status != null) {
                try {
                    // A "ready" server after a Klippy notification reports the state that notification announced
                    snapshot = when {
                        // For example, a "Ready" status after notify_klippy_error is passed to
                        // handleStatus as "error", with the server's details kept.
                        status.state.lowercase(Locale.ROOT) == "ready" &&
                            lastMethod.element == "notify_klippy_shutdown" ->
                            connector.handleStatus(host, generation, ServerStatus("shutdown", details = status.details))
                        status.state.lowercase(Locale.ROOT) == "ready" &&
                            lastMethod.element == "notify_klippy_error" ->
                            connector.handleStatus(host, generation, ServerStatus("error", details = status.details))
                        status.state.lowercase(Locale.ROOT) == "ready" &&
                            lastMethod.element == "notify_klippy_disconnected" ->
                            connector.handleStatus(host, generation, ServerStatus("disconnected", details = status.details))
                        status.state.lowercase(Locale.ROOT) == "ready" &&
                            lastMethod.element == "notify_klippy_ready" ->
                            connector.loadSnapshot(host, generation, null)
                        // A ready server with no Klippy notification as the last method gets a
                        // plain snapshot refresh.
                        status.state.lowercase(Locale.ROOT) == "ready" ->
                            connector.refreshSnapshot()
                        else ->
                            connector.handleStatus(host, generation, status)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // If building the snapshot throws, a ready status is fetched again; only a
                    // non-ready result is passed to handleStatus, so otherwise snapshot stays
                    // null.
                    var fallback: ServerStatus? = status
                    if (fallback?.state?.lowercase(Locale.ROOT) == "ready") {
                        fallback = try {
                            synchronized(connector) { connector.api }?.fetchServerStatus()
                        } catch (c: CancellationException) {
                            throw c
                        } catch (t: Throwable) {
                            null
                        }
                    }
                    if (fallback != null && fallback.state.lowercase(Locale.ROOT) != "ready") {
                        snapshot = connector.handleStatus(host, generation, fallback)
                    }
                }
            }

            // With no snapshot, the loop emits a disconnect, posts an error whose text falls back
            // when the cause has no message, and returns.
            if (snapshot == null) {
                val cause = closeCause.element
                AppLog.i(
                    "Realtime stream disconnected (" +
                        (if (cause != null) cause.javaClass.simpleName else "closed") + ")"
                )
                connector.events.emit(StreamDisconnected(cause, null, null))
                connector.errors.post(
                    ConnectionError(cause?.message ?: "Moonraker realtime connection closed")
                )
                return
            }

            // With a snapshot, the local route is kept, and the loop waits 5000 ms before
            // reopening the stream.
            connector.events.emit(SnapshotReceived(snapshot))
            AppLog.i("Realtime stream unavailable; Moonraker verified, keeping local route active")
            connector.retryDelay(5000L)
        }
    }
}
