/*
 * Handles each realtime message for one monitored session, identified by key and requestId, and
 * passes status updates and Klippy notifications on to the owning HealthMonitor. If the session is
 * no longer active or cancelled is set, it throws ConnectionLostException. A closed event or an
 * unrecognized message throws RetryException.
 */
package app.core

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred

/**
 * Handles realtime messages for one session and forwards Klippy lifecycle notifications
 * to the owner, checking before each step that the session is still active.
 */
internal class KlippyEventHandler(
    private val owner: HealthMonitor,
    private val key: TimestampHolder,
    private val requestId: Long,
    private val cancelled: AtomicBoolean,
    private val started: AtomicBoolean,
    private val stateFlow: CompletableDeferred<Any?>,
    private val timeout: Counter,
) : CommandSink {
    override suspend operator fun invoke(message: RealtimeMessage) {
        // Verify that the current session is still active before any processing.
        if (!owner.isActive(key, requestId) || cancelled.get()) throw ConnectionLostException()
        when (message) {
            EmptyMessage -> Unit
            is StatusMessage -> {
                // A full status marks the session started, completes stateFlow (later completions
                // do nothing), sets timeout to 1000 and reports Healthy; a status that is not full
                // skips all of this but is still forwarded.
                if (message.isFull) {
                    started.compareAndSet(false, true)
                    stateFlow.complete(null)
                    timeout.value = 1_000L
                    owner.setState(key, requestId, RealtimeHealth.Healthy)
                }
                // Checked again after the state update, so a status is forwarded only while the
                // session is still active.
                if (!owner.isActive(key, requestId)) {
                    throw ConnectionLostException()
                }
                owner.executor(requestId, message)
            }
            is JsonNotification -> when (message.method) {
                "notify_klippy_disconnected" -> {
                    if (!owner.isActive(key, requestId)) {
                        throw ConnectionLostException()
                    }
                    owner.pollTimer(requestId)
                }

                "notify_klippy_ready" -> {
                    // The ready notification goes through stopSession instead of isActive; a false
                    // result ends handling with ConnectionLostException.
                    if (!HealthMonitor.stopSession(owner, key, requestId)) {
                        throw ConnectionLostException()
                    }
                }

                "notify_klippy_error" -> {
                    if (!owner.isActive(key, requestId)) {
                        throw ConnectionLostException()
                    }
                    owner.waiter(requestId)
                }

                "notify_klippy_shutdown" -> {
                    if (!owner.isActive(key, requestId)) {
                        throw ConnectionLostException()
                    }
                    owner.context(requestId)
                }

                else -> owner.reporter(requestId, message)
            }
            is ClosedEvent -> throw RetryException(message.reason)
            else -> throw RetryException()
        }
    }
}
