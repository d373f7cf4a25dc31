/*
 * Keeps one realtime connection alive per session. monitor claims the single slot in webSocketRef
 * with a new Lease, refreshes, then loops: fetch topics, open a connection, attach it to the slot
 * and collect its events. Each failure reports Fallback, runs a best-effort refresh and backs off
 * from 1 s, doubling up to 30 s. A watcher coroutine uses stopSession to restart a connection that
 * stays silent for 3 s, and the loop then reconnects without backoff. reset empties the slot, so
 * isSessionActive turns false and the running loop exits at its next check.
 */
package app.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext

class HealthMonitor(
    private val configFor: (Long) -> ConnectionConfig,
    private val refresh: suspend (Long) -> Unit,
    private val fetchTopics: suspend (Long) -> Set<String>,
    private val openConnection: (ConnectionConfig, List<String>) -> Connection,
    private val shouldConnect: (Long) -> Boolean,
    private val onTopicsFetched: suspend (Long, Set<String>) -> Unit,
    private val onStateChanged: (Long, Boolean) -> Unit,
    private val onMessage: suspend (Long) -> Unit,
    private val onConnected: suspend (Long) -> Unit,
    private val onDisconnected: suspend (Long) -> Unit,
    private val beforeReconnect: suspend (Long) -> Unit,
    private val onHealthChanged: (Long, RealtimeHealth) -> Unit,
    private val onUnhealthyStateChanged: (Long, Boolean) -> Unit,
) {
    /**
     * Both wait the given milliseconds; idleWait is used only by the silence watcher, sleep by
     * every backoff and pause.
     */
    private val sleep: suspend (Long) -> Unit = { delay(it) }
    private val idleWait: suspend (Long) -> Unit = { delay(it) }

    /**
     * Written by setState and reset and read by isUnhealthy without a lock.
     */
    private var currentHealth = RealtimeHealth.Connecting
    /**
     * Holds at most one LeaseEntry, a lease plus its attached connection; this class reads and
     * writes entry only inside synchronized(webSocketRef).
     */
    private val webSocketRef = CasHolder()
    private val socketLock = Any()

    // Set when the running loop should reconnect immediately for this lease.
    var webSocketSession: Lease? = null

    suspend fun monitor(sessionId: Long) {
        if (!shouldConnect(sessionId)) return
        // A second call while any entry exists returns at once, so only one loop owns the slot at
        // a time.
        val session = synchronized(webSocketRef) {
            if (webSocketRef.entry != null) {
                null
            } else {
                Lease().also {
                    it.id = sessionId
                    webSocketRef.entry = LeaseEntry(it, null)
                }
            }
        } ?: return
        setState(session, sessionId, RealtimeHealth.Connecting)
        try {
            try {
                refresh(sessionId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                setState(session, sessionId, RealtimeHealth.Fallback)
            }
            // Reset to 1000 whenever an event arrives or an immediate reconnect is taken.
            var backoffMs = 1000L
            while (true) {
                if (!coroutineContext.isActive || !isSessionActive(session, sessionId)) return
                val topics = try {
                    fetchTopics(sessionId)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    setState(session, sessionId, RealtimeHealth.Fallback)
                    fallbackRefresh(session, sessionId)
                    if (!isSessionActive(session, sessionId)) return
                    sleep(backoffMs)
                    // Doubling capped at 30 s: 1000, 2000, 4000, 8000, 16000, then 30000 because
                    // 32000 exceeds the cap.
                    backoffMs = if (backoffMs * 2 > 30_000L) 30_000L else backoffMs * 2
                    continue
                }
                if (!isSessionActive(session, sessionId)) return
                onTopicsFetched(sessionId, topics)
                if (!isSessionActive(session, sessionId)) return
                val connection = try {
                    openConnection(configFor(sessionId), topics.toList())
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    setState(session, sessionId, RealtimeHealth.Fallback)
                    fallbackRefresh(session, sessionId)
                    if (!isSessionActive(session, sessionId)) return
                    sleep(backoffMs)
                    backoffMs = if (backoffMs * 2 > 30_000L) 30_000L else backoffMs * 2
                    continue
                }
                // Attach the new connection only if this lease still owns the slot.
                val attached = synchronized(webSocketRef) {
                    val entry = webSocketRef.entry
                    if (entry != null && entry.lease === session) {
                        webSocketRef.entry = entry.copy(connection = connection)
                        true
                    } else {
                        false
                    }
                }
                // The slot was cleared or taken by another lease while connecting, so the new
                // connection is closed rather than leaked.
                if (!attached) {
                    connection.close()
                    return
                }
                val restartRequested = AtomicBoolean(false)
                val received = AtomicBoolean(false)
                // A connection that has delivered nothing after 3 s is restarted.
                val watcher = CoroutineScope(coroutineContext).launch {
                    idleWait(3000L)
                    // Fires only if no event arrived; stopSession records webSocketSession and
                    // closes the connection, which lets the loop below skip the backoff.
                    if (!received.get() && stopSession(session, sessionId)) {
                        restartRequested.set(true)
                    }
                }
                try {
                    // Every event marks the connection as used, resets backoff and reports
                    // Healthy.
                    connection.events().collect {
                        received.set(true)
                        backoffMs = 1000L
                        setState(session, sessionId, RealtimeHealth.Healthy)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: ConnectionClosedException) {
                    // The connection ended; fall through to the retry logic.
                } catch (e: Throwable) {
                    // Any other failure is retried below.
                } finally {
                    watcher.cancel()
                    // The connection is closed here only when detach reports that it was still
                    // attached for this lease.
                    if (webSocketRef.detach(session, connection)) {
                        connection.close()
                    }
                }
                if (!coroutineContext.isActive || !isSessionActive(session, sessionId)) return
                // Consumes the reconnect request under socketLock, and only if it was made for
                // this same lease, so a stale request from another lease is ignored.
                val reconnectNow = synchronized(socketLock) {
                    if (webSocketSession !== session) {
                        false
                    } else {
                        webSocketSession = null
                        true
                    }
                }
                if (reconnectNow) {
                    backoffMs = 1000L
                    continue
                }
                // A connection that ended by itself before the watcher fired and without any event
                // gets an extra 3 s pause before fallback.
                if (!restartRequested.get() && !received.get()) {
                    sleep(3000L)
                }
                if (!coroutineContext.isActive || !isSessionActive(session, sessionId)) return
                setState(session, sessionId, RealtimeHealth.Fallback)
                fallbackRefresh(session, sessionId)
                sleep(backoffMs)
                backoffMs = if (backoffMs * 2 > 30_000L) 30_000L else backoffMs * 2
            }
        } finally {
            // Runs on every exit, including cancellation, and closes whatever release hands back.
            webSocketRef.release(session)?.close()
        }
    }

    /**
     * Clears any pending reconnect, empties the slot and closes its connection; afterwards monitor
     * may claim the slot again.
     */
    fun reset() {
        synchronized(socketLock) {
            webSocketSession = null
        }
        val connection = synchronized(webSocketRef) {
            val entry = webSocketRef.entry
            webSocketRef.entry = null
            entry?.connection
        }
        connection?.close()
        currentHealth = RealtimeHealth.Connecting
    }

    /**
     * Active means the lease still carries this id, shouldConnect still agrees and the slot still
     * holds this exact lease.
     */
    private fun isSessionActive(session: Lease, sessionId: Long): Boolean {
        if (session.id == sessionId && shouldConnect(sessionId)) {
            val current = synchronized(webSocketRef) {
                webSocketRef.entry?.lease === session
            }
            if (current) return true
        }
        return false
    }

    /**
     * Skipped once the lease is inactive; errors other than cancellation are swallowed so the
     * retry loop keeps going.
     */
    private suspend fun fallbackRefresh(session: Lease, sessionId: Long) {
        if (!isSessionActive(session, sessionId)) return
        try {
            refresh(sessionId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Best effort only.
        }
    }

    /**
     * Health changes from a lease that no longer owns the slot are dropped, so a finished loop
     * cannot overwrite the state.
     */
    private fun setState(session: Lease, sessionId: Long, newState: RealtimeHealth) {
        if (!isSessionActive(session, sessionId)) return
        currentHealth = newState
        onHealthChanged(sessionId, newState)
    }

    // Marks the lease for an immediate reconnect and closes its current connection.
    private suspend fun stopSession(session: Lease, sessionId: Long): Boolean {
        // Activity is checked again after each step because beforeReconnect suspends and reset may
        // run meanwhile; returning false leaves restartRequested unset.
        if (!isSessionActive(session, sessionId)) return false
        setState(session, sessionId, RealtimeHealth.Connecting)
        beforeReconnect(sessionId)
        if (!isSessionActive(session, sessionId)) return false
        synchronized(socketLock) {
            webSocketSession = session
        }
        if (!isSessionActive(session, sessionId)) return false
        val connection = synchronized(webSocketRef) {
            webSocketRef.entry?.takeIf { it.lease === session }?.connection
        }
        connection?.close()
        return true
    }

    fun isUnhealthy(): Boolean {
        val health = currentHealth
        // Connecting and Fallback both count as unhealthy, as does the Connecting value that reset
        // sets.
        return health != RealtimeHealth.Healthy
    }
}
