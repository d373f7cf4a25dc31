/*
 * Runs one suspending step: it asks the wrapped StateHolderWrapper to execute a JobQueueCommand
 * built from that same holder, then finishes with Unit. invoke builds a fresh instance through
 * create and starts it at label 0. A resume at label 1 only rethrows a failure carried in the
 * result, and any other label is rejected.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class ConnectionResetJob(val state: StateHolderWrapper, continuation: Continuation<Any?>?) : SuspendBlock(2, continuation), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as ConnectionResetJob).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return ConnectionResetJob(state, continuation as Continuation<Any?>)
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? {
        val result = resumed.raw
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            // Set before the call so that, if execute suspends, the resume enters the label-1
            // branch instead of issuing the command a second time.
            label = 1
            if (state.execute(JobQueueCommand(state, null, 1), this) == COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
