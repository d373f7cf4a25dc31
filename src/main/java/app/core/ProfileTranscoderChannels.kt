// The channel helpers of ProfileTranscoder's facade: awaitClose (moved from ProfileTranscoder.kt; it suspends on the
// served kotlinx.coroutines cancellable continuation) and the forwarder the Java files call (a part of the facade).
@file:JvmName("ProfileTranscoder")
@file:JvmMultifileClass

package app.core

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine

/** Suspends until the producer's channel closes, then runs task; the session is the producer scope. */
suspend fun produceAndAwaitClose(session: Any?, task: Any?) {
    awaitClose(session as ProducerScopeLike, task as ZeroArgFunction)
}

/**
 * Must run in the producer's own job. Suspends until the channel closes or the coroutine is
 * cancelled; onClose runs in finally, so it also runs on cancellation.
 */
suspend fun awaitClose(scope: ProducerScopeLike, onClose: ZeroArgFunction) {
    if (coroutineContext[Job] !== scope) {
        throw IllegalStateException("awaitClose() can only be invoked from the producer context")
    }
    try {
        suspendCancellableCoroutine<Unit> { cancellable ->
            scope.invokeOnClose { cancellable.resume(Unit) }
        }
    } finally {
        onClose.invoke()
    }
}
