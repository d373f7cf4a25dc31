package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the state stream of `lock` into an EventReducer bound to `observer`.
 */
class ProfileLoadJob(val lock: ReadOnlyState, val observer: StateObserver, continuation: Continuation<Any?>?) : SuspendBlock(2, continuation), Function2<Any?, Any?, Any?> {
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
        val stream = lock.stream
        val reducer = EventReducer(observer, 1)
        label = 1
        // This path always reports suspension, whatever collect returns. Completion comes only
        // through a later resume at label 1.
        StateStream.collect(stream, reducer, this)
        return COROUTINE_SUSPENDED
    }
}
