// The base of the root screen's coroutine effects: a suspend-lambda class (create, invoke, invokeSuspend) whose work is one suspend function.
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * A suspend lambda over a CoroutineScope, as LaunchedEffect and launch take it. create() makes a
 * fresh copy for each run (copy()), invokeSuspend() runs [run] in the scope it was created with.
 */
abstract class ScaffoldTask(completion: Resumable?) : Function2<CoroutineScope, Resumable, Any?>, ArityLambda(2, completion) {
    private var step = 0
    private var scope: CoroutineScope? = null

    /** The work of one run. */
    protected abstract suspend fun run(scope: CoroutineScope)

    /** A new task with the same values, resuming [completion]. */
    protected abstract fun copy(completion: Resumable): ScaffoldTask

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val task = copy(completion as Resumable)
        task.scope = value as CoroutineScope
        return task
    }

    /** This task as the block that launch and LaunchedEffect take. */
    @Suppress("UNCHECKED_CAST")
    fun asBlock(): suspend CoroutineScope.() -> Unit = this as suspend CoroutineScope.() -> Unit

    override fun invoke(p1: CoroutineScope, p2: Resumable): Any? {
        return (create(p1, p2) as ScaffoldTask).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? {
        when (step) {
            0 -> {
                ResultKt.throwOnFailure(resumed.raw)
                step = 1
                val runScope = checkNotNull(scope)
                val body: suspend () -> Unit = { run(runScope) }
                @Suppress("UNCHECKED_CAST")
                val result = body.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>)
                if (result === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> ResultKt.throwOnFailure(resumed.raw)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
