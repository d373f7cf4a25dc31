/*
 * Runs GestureDetectors.detect on an EventChannelHolder receiver for a GestureOwner. It supplies a
 * MutableStateFlow built from the owner and a SecureStore collector of kind 2. create stores the
 * receiver in target for the first run to read. Label 1 marks a resume after detect suspended,
 * which then only checks the result and ends with Unit.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.flow.MutableStateFlow

class StateCollectJob(val owner: GestureOwner, continuation: Continuation<Any?>?) : SuspendBlock(2, continuation), Function2<Any?, Any?, Any?> {
    var label: Int = 0
    var target: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as EventChannelHolder, p2 as Continuation<*>) as StateCollectJob).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val job = StateCollectJob(owner, continuation as Continuation<Any?>)
        job.target = value
        return job
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? {
        val result = resumed.raw
        val coroutineSuspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            val scope = target as EventChannelHolder
            // Each start builds its own state and collector, so two runs of the job share only the
            // owner.
            val currentState = MutableStateFlow(owner, null)
            val collector = SecureStore(owner, 2)
            // Set before detect so the resume takes the label-1 branch.
            label = 1
            if (GestureDetectors.detect(scope, currentState, collector, this, 3) == coroutineSuspended) {
                return coroutineSuspended
            }
        }
        return Unit
    }
}
