/*
 * Hands a SourceState and a TargetHandle to Dispatches.run from a two-state suspend block. State 0
 * makes the call and passes the suspension marker up if the call suspends. State 1 rethrows a
 * failure or completes with Unit.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DispatchCoroutine(
    @JvmField
    val source: SourceState,
    @JvmField
    val handle: TargetHandle,
    completion: Resumable?
) : SuspendBlock(2, completion), BinaryFunction {
    @JvmField
    var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Resumable) as DispatchCoroutine).invokeSuspend(Result.success(UnitValue.INSTANCE))

    /**
     * Each invoke goes through create, so every run starts on a new instance with label 0.
     */
    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit> =
        DispatchCoroutine(source, handle, p2 as Resumable)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val p1 = result.raw
        return when (label) {
            0 -> {
                Results.throwOnFailure(p1)
                // Set before the call so that a later resume is routed to state 1.
                label = 1
                if (Dispatches.run(source, handle, this) === SuspendMarker.COROUTINE_SUSPENDED) {
                    SuspendMarker.COROUTINE_SUSPENDED
                } else {
                    UnitValue.INSTANCE
                }
            }
            1 -> {
                Results.throwOnFailure(p1)
                UnitValue.INSTANCE
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }
}
