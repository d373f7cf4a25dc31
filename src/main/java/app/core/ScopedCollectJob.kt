/*
 * Builds a StateProducerScope from input and the launching scope's coroutine context, then runs
 * block with it as a two-step state machine. create stores the CoroutineScope on a new job, and
 * invoke starts that copy. block receives this job as its continuation, so a suspended block
 * resumes it in step 1, which only rethrows a failure. block's return value is discarded and Unit
 * is returned.
 */
package app.core

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that wraps [input] and the scope's coroutine context into a
 * [StateProducerScope] and runs [block] with it.
 */
internal class ScopedCollectJob(
    private val block: Function2<Any?, Continuation<Any?>, Any?>,
    private val input: MutableState<Any?>,
    completion: Continuation<Any?>?,
) : SuspendBlock(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    var step = 0
    var scopeRef: Any? = null

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as ScopedCollectJob).invokeSuspend(Result.success(Unit))
    }

    override fun create(p1: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val job = ScopedCollectJob(block, input, completion as Continuation<Any?>)
        job.scopeRef = p1
        return job
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? {
        val result = resumed.raw
        val ir = COROUTINE_SUSPENDED
        val scope = scopeRef

        when (step) {
            0 -> {
                ResultKt.throwOnFailure(result)
                // scopeRef must already hold a CoroutineScope set by create; a job invoked any
                // other way fails this cast.
                val ctx = (scope as CoroutineScope).coroutineContext
                val capturedScope = StateProducerScope(input, ctx)
                step = 1
                val invokeResult = block.invoke(capturedScope, this)
                if (invokeResult === ir) return ir
            }
            1 -> { ResultKt.throwOnFailure(result) }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
