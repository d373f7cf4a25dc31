/*
 * Dispatches on kind to a suspendable body, one instance per run. Only kind 4 has a body here. It
 * takes the CloudSessionManager from a CloudInstanceManager and looks up the signed-in user id on
 * Dispatchers.IO. Every other kind throws UnsupportedOperationException once started.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.core

import androidx.compose.ui.text.TextRange
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class StepLambda(
    val target: Any?,
    completion: Continuation<Any?>?,
    val kind: Int,
) : SuspendBlock(1, completion), (Any?) -> Any? {
    var label: Int = 0

    /**
     * Kinds 0 to 9 are passed through unchanged; any other value, negative ones included, becomes
     * 10, which also throws when run.
     */
    override fun invoke(p1: Any?): Any? {
        val continuation = p1 as Continuation<Any?>
        return when (kind) {
            0 -> StepLambda(target, continuation, 0).invokeSuspend(Result.success(Unit))
            1 -> StepLambda(target, continuation, 1).invokeSuspend(Result.success(Unit))
            2 -> StepLambda(target, continuation, 2).invokeSuspend(Result.success(Unit))
            3 -> StepLambda(target, continuation, 3).invokeSuspend(Result.success(Unit))
            4 -> StepLambda(target, continuation, 4).invokeSuspend(Result.success(Unit))
            5 -> StepLambda(target, continuation, 5).invokeSuspend(Result.success(Unit))
            6 -> StepLambda(target, continuation, 6).invokeSuspend(Result.success(Unit))
            7 -> StepLambda(target, continuation, 7).invokeSuspend(Result.success(Unit))
            8 -> StepLambda(target, continuation, 8).invokeSuspend(Result.success(Unit))
            9 -> StepLambda(target, continuation, 9).invokeSuspend(Result.success(Unit))
            else -> StepLambda(target, continuation, 10).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Executes the suspending body selected by [kind].
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
        4 -> {
            val obj: Any?
            if (label == 0) {
                result.getOrThrow()
                // If the session manager holds no value, null is returned at once with label still
                // 0, which callers cannot tell apart from a signed-out result.
                val session = (target as CloudInstanceManager).sessionManager.value as CloudSessionManager? ?: return null
                // label is set before starting the inner block, so a later resume lands in the
                // label-1 branch.
                label = 1
                // Reads the signed-in account's user id off the main thread (null when signed out).
                obj = (suspend { withContext(Dispatchers.IO) { session.currentAuthorization()?.userId } })
                    .startCoroutineUninterceptedOrReturn(this)
                if (obj === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } else if (label == 1) {
                obj = result.getOrThrow()
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Both paths end here; the value is the user id or null.
            return obj as String?
        }
        else -> {
            // The other kinds are in StepLambda.2.kt (StepLambdaRest) until the names they use are joined.
            throw UnsupportedOperationException("StepLambda kind $kind")
        }
        }
    }
}
