/*
 * Runs a NamedTask for the stored name on the TaskRunner as a two-state suspend block. State 0
 * starts the run, and state 1 finishes after resumption. invoke builds a fresh copy bound to the
 * given continuation before starting, so each call gets its own label.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ConnectCoroutine(
    @JvmField
    val runner: TaskRunner,
    @JvmField
    val name: String,
    completion: Resumable?
) : SuspendBlock(2, completion), BinaryFunction {
    @JvmField
    var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Resumable) as ConnectCoroutine).invokeSuspend(Result.success(UnitValue.INSTANCE))

    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit> = ConnectCoroutine(runner, name, p2 as Resumable)

    override fun invokeSuspend(result: Result<Any?>): Any? = resume(result.raw)

    /**
     * label is set to 1 before run is called, so a resumption after suspension lands in the
     * finishing branch, which rethrows any failure.
     */
    private fun resume(p1: Any?): Any? =
        when (label) {
            0 -> {
                Results.throwOnFailure(p1)
                label = 1
                val runner = this.runner
                if (runner.run(NamedTask(runner, name, null, 0), this) === SuspendMarker.COROUTINE_SUSPENDED) {
                    SuspendMarker.COROUTINE_SUSPENDED
                } else {
                    UnitValue.INSTANCE
                }
            }
            1 -> Results.throwOnFailure(p1).let { UnitValue.INSTANCE }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
}
