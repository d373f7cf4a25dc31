/*
 * Runs state.execute with a new JobQueueCommand built from state, null and 5, passing itself as
 * the continuation. If execute suspends, the resume lands in step 1, which only rethrows a
 * failure. The value of execute is discarded and Unit is returned either way; create gives each
 * launch a fresh job.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/** Suspend block that hands a [JobQueueCommand] to [state] and waits for it to finish. */
internal class RunLoopJob(
    private val state: StateHolderWrapper,
    completion: Continuation<Any?>?,
) : SuspendBlock(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    var step = 0

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as RunLoopJob).invokeSuspend(Result.success(Unit))

    @Suppress("UNCHECKED_CAST")
    override fun create(p1: Any?, completion: Continuation<*>): Continuation<Unit> =
        RunLoopJob(state, completion as Continuation<Any?>)

    override fun invokeSuspend(resumed: Result<Any?>): Any? {
        val result = resumed.raw
        val ir = COROUTINE_SUSPENDED
        when (step) {
            0 -> {
                ResultKt.throwOnFailure(result)
                step = 1
                // step becomes 1 before the call, so a suspended execute resumes into the failure
                // check.
                val v = state.execute(JobQueueCommand(state, null, 5), this)
                if (v === ir) return ir
            }
            1 -> { ResultKt.throwOnFailure(result) }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
