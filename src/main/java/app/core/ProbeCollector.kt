/*
 * Waits for a tap to finish inside a PointerScope and writes the result into the outcome box. The
 * result is TapReleased with the first change when every change in a frame is released. It is
 * TapExited for a frame of type 2. It is TapCancelled when a change is consumed or lies outside
 * the node size plus touch padding. While a pointer is still down, the code also awaits the Final
 * pass and cancels if anything there was consumed. State 1 resumes after an input-pass event and
 * state 2 after the Final pass, and flow keeps the scope across suspensions.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ProbeCollector(val input: EventPass, val outcome: JsoupNodeKey, continuation: Continuation<Any?>?) : RestrictedLambda(continuation), Function2<Any?, Any?, Any?> {
    var state: Int = 0
    var flow: Continuation<Any?>? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as PointerScope, p2 as Continuation<*>) as ProbeCollector).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val collector = ProbeCollector(input, outcome, continuation as Continuation<Any?>)
        collector.flow = value as Continuation<Any?>?
        return collector
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? {
        val result = resumed.raw
        val coroutineSuspended = COROUTINE_SUSPENDED
        val label = state
        val cancelled = TapCancelled
        val outcome = this.outcome
        val scope: PointerScope
        var event: Any?
        if (label == 1) {
            scope = flow as PointerScope
            ResultKt.throwOnFailure(result)
            event = result
        } else {
            if (label == 0) {
                ResultKt.throwOnFailure(result)
                scope = flow as PointerScope
            } else if (label == 2) {
                scope = flow as PointerScope
                ResultKt.throwOnFailure(result)
                // This is the resume after the Final pass. Any consumed change cancels the tap;
                // otherwise the code falls through to await the next input-pass event.
                val changes = (result as PointerFrame).changes
                for (i1 in 0 until changes.size) {
                    if (changes[i1].isConsumed()) {
                        outcome.value = cancelled
                        return Unit
                    }
                }
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            flow = scope
            state = 1
            event = scope.awaitEvent(input, this)
            if (event === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        while (true) {
            val frame = event as PointerFrame
            val changes = frame.changes
            val size = changes.size
            var i1 = 0
            while (true) {
                val current = frame.changes
                // Reaching the end of the frame means no change is still pressed. If two pointers
                // are both released, the result is TapReleased for the first.
                if (i1 >= size) {
                    outcome.value = TapReleased(current[0])
                    return Unit
                }
                // The first change that is still down decides how the frame is handled. Later
                // changes are not looked at by this scan.
                if (!PointerChecks.isReleased(changes[i1])) {
                    if (frame.type == 2) {
                        outcome.value = TapExited
                        return Unit
                    }
                    for (i2 in 0 until current.size) {
                        val change = current[i2]
                        // Every change is checked here, not only the pressed one, so a single
                        // consumed or out-of-bounds pointer cancels the whole tap.
                        if (change.isConsumed() || PointerChecks.isOutside(change, scope.node.size, scope.touchPadding())) {
                            outcome.value = cancelled
                            return Unit
                        }
                    }
                    val pass = EventPass.Final
                    flow = scope
                    state = 2
                    // The Final pass is also checked, so a change consumed by another handler in
                    // that pass cancels the tap too.
                    val finalEvent = scope.awaitEvent(pass, this)
                    if (finalEvent === coroutineSuspended) {
                        return coroutineSuspended
                    }
                    val finalChanges = (finalEvent as PointerFrame).changes
                    for (i2 in 0 until finalChanges.size) {
                        if (finalChanges[i2].isConsumed()) {
                            outcome.value = cancelled
                            return Unit
                        }
                    }
                    flow = scope
                    state = 1
                    event = scope.awaitEvent(input, this)
                    if (event === coroutineSuspended) {
                        return coroutineSuspended
                    }
                    // Leaves the scan so the newly awaited frame is processed from the top.
                    break
                }
                i1++
            }
        }
    }
}
