/*
 * Runs listenFrames once, with start and stop callbacks and a scheduler action all built around
 * the same frameScheduler, as a two-state suspendable block. At label 0 it starts the call. A
 * resume at label 1 only rethrows any failure and finishes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class BatchRunLambda(
    val frameListener: FrameListener,
    val frameScheduler: FrameScheduler,
    completion: Continuation<Any?>?,
) : SuspendBlock(2, completion), (Any?, Any?) -> Any? {
    var label: Int = 0

    /**
     * Each call creates a new instance for the given continuation and starts it at label 0.
     */
    override fun invoke(p: Any?, p2: Any?): Any? =
        (create(p as CoroutineScope, p2 as Continuation<*>) as BatchRunLambda).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        BatchRunLambda(frameListener, frameScheduler, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            result.getOrThrow()
            return Unit
        }
        result.getOrThrow()
        // label is set before listenFrames runs, so a suspended call resumes into the label-1
        // branch instead of listening again.
        label = 1
        val scheduler = frameScheduler
        val outcome = listenFrames(
            frameListener,
            FrameStartCallback(scheduler, 0),
            FrameStopCallback(scheduler, 0),
            FrameStopCallback(scheduler, 1),
            SchedulerAction(14, scheduler),
            this,
        )
        // Any non-suspended outcome is discarded; the block always completes with Unit.
        if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        return Unit
    }
}
