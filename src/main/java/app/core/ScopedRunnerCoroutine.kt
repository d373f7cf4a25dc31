/*
 * Runs a RunTask for a repository and a RunRequest on the IO dispatcher inside a suspend block,
 * and returns the task's result as its own. The repository arrives as the first argument of invoke
 * and is stored in value by create, where state 0 reads it.
 */
package app.core

import kotlin.coroutines.Continuation

class ScopedRunnerCoroutine(
    @JvmField
    val request: RunRequest,
    completion: Resumable?
) : SuspendBlock(2, completion), BinaryFunction {
    @JvmField
    var label = 0

    @JvmField
    var value: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as Repository, p2 as Resumable) as ScopedRunnerCoroutine).invokeSuspend(Result.success(UnitValue.INSTANCE))

    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Unit> = ScopedRunnerCoroutine(request, p2 as Resumable).apply { value = p1 }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val p1 = result.raw
        val coroutineSuspended = SuspendMarker.COROUTINE_SUSPENDED
        return when (label) {
            0 -> {
                Results.throwOnFailure(p1)
                val repository = value as Repository
                label = 1
                val outcome = Coroutines.withContext(DispatcherPool.io, RunTask(repository, request, null), this)
                // Either the suspension marker is passed up or the immediate outcome is returned.
                // After a suspension, state 1 returns the resumed value unchanged.
                if (outcome === coroutineSuspended) coroutineSuspended else outcome
            }
            1 -> {
                Results.throwOnFailure(p1)
                p1
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }
}
