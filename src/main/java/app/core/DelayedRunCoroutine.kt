/*
 * Runs a two-step coroutine body: it animates the controller's animator offset back to zero, then
 * sets the controller holder's state to false and runs the given action. invoke makes a fresh copy
 * through create and starts it, and step records whether the animation call suspended, so a resume
 * goes straight to the final two steps.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

internal class DelayedRunCoroutine(
    val controller: PanelController,
    val action: Runnable,
    completion: Resumable?
) : Function2<CoroutineScope, Resumable, Any?>,  ArityLambda(2, completion) {
    var step = 0
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return DelayedRunCoroutine(controller, action, completion as Resumable)
    }

    override fun invoke(p1: CoroutineScope, p2: Resumable): Any? {
        return (create(p1, p2) as DelayedRunCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any {
        val v = resumed.raw
        when (this.step) {
            0 -> {
                ResultKt.throwOnFailure(v)
                val animator = this.controller.animator
                // Set before the call so that a resume after suspension enters branch 1.
                this.step = 1
                // Animates the offset back to zero
                if (animator.animateBy(0.0f - animator.offset, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> ResultKt.throwOnFailure(v)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        (this.controller.holder.state as SettableState).setValue(false)
        action.run()
        return Unit
    }
}
