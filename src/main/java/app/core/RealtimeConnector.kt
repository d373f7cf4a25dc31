/*
 * Opens one realtime socket per holder and ties its lifetime to a coroutine session. invoke claims
 * the holder's single active-call slot under holder.lock, then connects under the lock again and
 * stores the result in reference. It then suspends until the session closes. The dispatcher, event
 * sink and companion helpers share one closed flag, the call token and that reference, and the
 * flag makes teardown run once.
 */
package app.core

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class RealtimeConnector(
    private val holder: ConnectionHolder,
) {
    suspend operator fun invoke(session: CoroutineHolder) {
        if (holder.closed.get()) {
            session.close(null)
            return
        }
        // A stored error is delivered as a ClosedEvent, and a failed delivery closes the session
        // with its cause.
        holder.error?.let {
            val result = session.get()(ClosedEvent(it))
            session.close(if (result is Failure2) ChannelFailure.causeOf(result) else null)
            return
        }
        val request = holder.request ?: error("Realtime WebSocket request was not created")
        // Fresh identity token; ownership checks compare it with ===, so each invoke owns the slot
        // separately.
        val call = Any()
        val closed = AtomicBoolean(false)
        val reference = AtomicReference<Any?>(null)
        val sink = CommandDispatcher(closed, session, holder, call, reference, 10)
        val receiver = EventSink(reference, holder, call, session, closed)
        // If the holder is closed or another call holds the slot, control drops to
        // session.close(null) below.
        if (synchronized(holder.lock) {
                if (holder.closed.get() || (holder.activeCall != null)) {
                    return@synchronized false
                }
                holder.activeCall = ActiveCall(
                    owner = call,
                    sendCommand = sink,
                )
                true
            }) {
            // The lock was released after claiming, so ownership and closed state are checked
            // again before connecting.
            val start = synchronized(holder.lock) {
                if (holder.activeCall?.owner !== call || holder.closed.get()) {
                    return@synchronized false
                }
                // A throwing connect triggers failAndClose; the block still returns true with null
                // stored in reference.
                val result = runCatching { holder.connector.connect(request, receiver) }
                result.exceptionOrNull()?.let {
                    failAndClose(
                        closed = closed,
                        session = session,
                        holder = holder,
                        call = call,
                        reference = reference,
                        failure = it,
                    )
                }
                reference.set(result.getOrNull())
                true
            }
            if (!start) {
                return
            }
            // Suspends until the session closes, handing StateTask the same flag, token and
            // reference.
            ProfileTranscoder.produceAndAwaitClose(session = session, task = StateTask(closed = closed, holder = holder, call = call, reference = reference, field = 15))
            return
        }
        session.close(null)
    }
    companion object {
        /**
         * Returns true when the session accepts the message. On a Failure2 it returns false, and
         * unless already closed it first tears down with the failure's cause or a generic
         * exception.
         */
        fun offerOrClose(
            session: CoroutineHolder,
            closed: AtomicBoolean,
            holder: ConnectionHolder,
            call: Any,
            reference: AtomicReference<Any?>,
            message: RealtimeMessage,
        ): Boolean {
            val result = session.get()(message)
            return result !is Failure2 || (!closed.get() && run {
                failAndClose(
                    closed = closed,
                    session = session,
                    holder = holder,
                    call = call,
                    reference = reference,
                    failure = ChannelFailure.causeOf(result)
                        ?: IllegalStateException("Realtime event channel is closed or full"))
                false
            })
        }

        /**
         * True only while the holder is open and this token owns the slot.
         */
        fun isActiveCall(holder: ConnectionHolder, call: Any) = !synchronized(holder.lock) {
            holder.closed.get() || (holder.activeCall?.owner !== call)
        }

        /**
         * Matching by identity keeps a stale call from clearing another call's slot.
         */
        fun clearCall(holder: ConnectionHolder, call: Any) {
            synchronized(holder.lock) {
                if (holder.activeCall?.owner === call) {
                    holder.activeCall = null
                }
            }
        }

        fun failAndClose(
            closed: AtomicBoolean,
            session: CoroutineHolder,
            holder: ConnectionHolder,
            call: Any,
            reference: AtomicReference<Any?>,
            failure: Throwable?,
        ) {
            // Order: deliver ClosedEvent, free the slot, then close the socket with code 1000. The
            // session then closes with the delivery's cause, else failure, else a generic
            // exception; a successful delivery closes it without error.
            if (closed.compareAndSet(false, true)) {
                val closeResult = session.get()(ClosedEvent(failure))
                clearCall(holder, call)
                val sock = reference.get() as SocketHandle?
                sock?.close(code = 1000, reason = "realtime stream closed")
                if (closeResult is Failure2) {
                    session.close(
                        ChannelFailure.causeOf(closeResult) ?: failure
                            ?: IllegalStateException("Realtime event channel is closed or full")
                    )
                } else {
                    session.close(null)
                }
            }
        }
    }
}
