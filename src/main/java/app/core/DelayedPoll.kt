/*
 * Waits out a refresh through ConnectionSource.scheduleRefresh and ends quietly with Unit whatever
 * happens, except that a CancellationException is rethrown. invoke goes through create, which
 * copies owner, delay and config into a new instance tied to the caller's continuation, and then
 * starts at state 0. State 1 marks a resume after scheduleRefresh suspended, and any other state
 * is rejected.
 */
package app.core

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class DelayedPoll(val owner: ConnectionSource, val delay: Long, val config: CounterStore, continuation: Continuation<Any?>?) : SuspendBlock(2, continuation), Function2<Any?, Any?, Any?> {
    var state: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as DelayedPoll).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val d = this.delay
        val c = this.config
        return DelayedPoll(owner, d, c, continuation as Continuation<Any?>)
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? {
        val result = resumed.raw
        val coroutineSuspended = COROUTINE_SUSPENDED
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                ResultKt.throwOnFailure(result)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Failures other than cancellation are ignored.
            }
            return Unit
        }
        ResultKt.throwOnFailure(result)
        try {
            val source = this.owner
            val m = this.delay
            // config.value is read when the block first runs, not when create copies the
            // CounterStore reference, so a change made before start is picked up.
            val g = config.value
            // Set before the call so the resume takes the state-1 branch. Both branches let
            // cancellation escape, so the coroutine still stops when its scope is cancelled.
            state = 1
            if (ConnectionSource.scheduleRefresh(source, m, g, this) == coroutineSuspended) {
                return coroutineSuspended
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Failures other than cancellation are ignored.
        }
        return Unit
    }
}
