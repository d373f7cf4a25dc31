/*
 * Starts one collection of an InteractionSource's interactions, begun from label 0. The job
 * finishes with Unit when a resume arrives at label 1. Any other label is rejected.
 */
package app.core

import kotlin.coroutines.Continuation
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the interactions of `lock` into a kind-1 EventReducer (CardElevation's) bound to `observer`.
 */
class ProfileLoadJob(val lock: InteractionSource, val observer: SnapshotStateList<Interaction>, continuation: Continuation<Any?>?) : SuspendBlock(2, continuation), Function2<Any?, Any?, Any?> {
    var label: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as ProfileLoadJob).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return ProfileLoadJob(lock, observer, continuation as Continuation<Any?>)
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? {
        val result = resumed.raw
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultKt.throwOnFailure(result)
            return Unit
        }
        ResultKt.throwOnFailure(result)
        // A new reducer is built on each start, so two runs collect into separate reducers over
        // the same observer list.
        val stream = lock.interactions
        val reducer = EventReducer(observer, 1)
        // Set before collection starts, so the resume that follows completion takes the label-1
        // branch instead of starting a second collection.
        label = 1
        (suspend { stream.collect(reducer) }).startCoroutineUninterceptedOrReturn(this)
        return COROUTINE_SUSPENDED
    }
}
