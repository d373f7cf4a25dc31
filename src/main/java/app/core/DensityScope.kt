/*
 * Binds a pointer handler's continuation to its input node. Density math goes to the owner by
 * delegation, and resumeWith unregisters this scope and passes the result on. awaitWithDispatcher
 * parks a continuation that runWithTimeout may later fail. Timeouts are raced by a job launched in
 * the node's own scope, which is cancelled when the block ends.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Continuation that runs a pointer handler block for [owner], delegating density conversions
 * to it. When the block completes it removes itself from the owner's handler list and
 * resumes [downstream].
 */
internal class DensityScope(
    private val owner: PointerInputNode,
    private val downstream: CancellableContinuation<Any?>,
) : Density by owner, Continuation<Any?> {
    private var resumeCont: CancellableContinuation<Any?>? = null
    private var dispatcher: EventPass = EventPass.Main

    override val context: CoroutineContext = EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        // Removal happens under the owner's lock and before downstream resumes, so code woken by
        // the result no longer finds this scope in the queue.
        synchronized(owner.handlersLock) {
            owner.hitPathQueue.remove(this)
        }
        downstream.resumeWith(result)
    }

    suspend fun awaitWithDispatcher(d: EventPass): Any? = suspendCancellableCoroutine { cont ->
        this.dispatcher = d
        resumeCont = cont
    }

    /** Half of the amount by which the minimum touch size exceeds the bounds, per axis, packed. */
    fun centeringOffset(): Long {
        val size = owner.sizeToPx(NodeLookup.ownerOf(owner).touchConfig.minimumTouchSize())
        val bounds = owner.boundsSize
        // size holds two float bit patterns and bounds holds two ints, both packed with x high and
        // y low. Example: a 48×48 minimum on 40×30 bounds gives x=(48-40)/2=4 and y=(48-30)/2=9. A
        // dimension already larger than the minimum gives 0.
        val xOffset = Math.max(0f, Float.fromBits((size shr 32).toInt()) - (bounds shr 32).toInt()) / 2f
        val yOffset = Math.max(0f, Float.fromBits((size and 0xffffffffL).toInt()) - (bounds and 0xffffffffL).toInt()) / 2f
        return (xOffset.toRawBits().toLong() shl 32) or (yOffset.toRawBits().toLong() and 0xffffffffL)
    }

    fun getDensityInfo(): TouchConfig = NodeLookup.ownerOf(owner).touchConfig

    suspend fun runWithTimeout(timeoutMillis: Long, block: suspend DensityScope.() -> Any?): Any? {
        // A non-positive timeout immediately fails the continuation parked by awaitWithDispatcher
        // with ValueProvider, if one is parked.
        if (timeoutMillis <= 0L) {
            resumeCont?.resumeWithException(ValueProvider(timeoutMillis))
        }
        val job = owner.nodeScope().launch(block = DelayedJob(timeoutMillis, this, null))
        try {
            return block()
        } finally {
            // The finally cancels the launched job whether block returns, throws or is cancelled,
            // so the job never outlives this call.
            job.cancel(TimeoutCancellation.instance)
        }
    }

    suspend fun runWithTimeoutOrNull(timeoutMillis: Long, block: suspend DensityScope.() -> Any?): Any? {
        return try {
            runWithTimeout(timeoutMillis, block)
        } catch (_: ValueProvider) {
            null
        }
    }
}
