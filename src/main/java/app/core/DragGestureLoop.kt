/*
 * Runs an endless drag-gesture loop for a DragHandler until its coroutine scope is no longer
 * active. Each pass receives a DragEvent from the handler's owner channel into a fresh
 * JsoupNodeKey box. A DragBegin triggers processDragStart and then runDrag with a DragLoopBody
 * over that box. Afterwards a DragStopped value leads to processDragStop and a DragAbort to
 * processDragCancel. A CancellationException from runDrag, or from a stop or cancel step, is
 * handled with processDragCancel and the loop carries on. The fields keep the boxes and the scope
 * across suspensions, and state records which call a resume follows.
 */
package app.core

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class DragGestureLoop(val owner: DragHandler, continuation: Continuation<Any?>?) : SuspendBlock(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Box for the event of the drag being handled. It is saved before each suspension so a resume
     * can read it back, and it is cleared before a stop or cancel call.
     */
    var drag: JsoupNodeKey? = null
    /**
     * Box filled by the awaited channel receive. It is read only when resuming state 1 and is
     * cleared once a DragBegin is accepted.
     */
    var pending: JsoupNodeKey? = null
    var state: Int = 0
    /**
     * Holds the CoroutineScope handed to create and is rewritten with the active scope before each
     * suspension, so resumes can restore it.
     */
    var lastValue: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as DragGestureLoop).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val loop = DragGestureLoop(owner, continuation as Continuation<Any?>)
        loop.lastValue = value
        return loop
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? {
        val result = resumed.raw
        var received = result
        val coroutineSuspended = COROUTINE_SUSPENDED
        val handler = owner
        var scope: CoroutineScope? = null
        var scope1: CoroutineScope? = null
        var current: JsoupNodeKey? = null
        var scope2: CoroutineScope? = null
        var error: CancellationException? = null
        var pendingLocal: JsoupNodeKey? = null
        var drag1: JsoupNodeKey? = null
        // Loop steps: 0 restores the scope and waits again, 1 inspects the drag outcome, 2 and the
        // else branch cancel, 3 receives the next event, 4 takes the received event, and 5 runs
        // the drag.
        var next: Int
        // Resume codes: 1 follows receive, 2 follows processDragStart, 3 follows runDrag, 4
        // follows processDragStop, and 5 and 6 follow processDragCancel. Each code is mapped to a
        // loop step below.
        when (state) {
            0 -> {
                ResultKt.throwOnFailure(result)
                scope1 = lastValue as CoroutineScope
                next = 3
            }
            1 -> {
                pendingLocal = pending
                drag1 = drag
                scope1 = lastValue as CoroutineScope
                ResultKt.throwOnFailure(result)
                next = 4
            }
            2 -> {
                current = drag
                scope2 = lastValue as CoroutineScope
                ResultKt.throwOnFailure(result)
                next = 5
            }
            3 -> {
                current = drag
                scope2 = lastValue as CoroutineScope
                // A CancellationException that ended runDrag is kept and routed to the cancel step
                // rather than rethrown. Other failures propagate.
                next = try {
                    ResultKt.throwOnFailure(result)
                    1
                } catch (e1: CancellationException) {
                    error = e1
                    2
                }
            }
            4, 5 -> {
                scope = lastValue as CoroutineScope
                // After a stop or cancel call, a cancellation leads to one more processDragCancel,
                // while success returns to waiting for events.
                next = try {
                    ResultKt.throwOnFailure(result)
                    0
                } catch (e1: CancellationException) {
                    6
                }
            }
            6 -> {
                scope = lastValue as CoroutineScope
                ResultKt.throwOnFailure(result)
                next = 0
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        while (true) {
            val event: DragEvent?
            when (next) {
                0 -> {
                    scope1 = scope
                    next = 3
                    continue
                }
                1 -> {
                    scope1 = scope2
                    try {
                        // After runDrag, the box's value decides what happens next: DragStopped
                        // leads to a stop, DragAbort to a cancel, and anything else just waits
                        // again.
                        val g = current!!.value
                        if (g is DragStopped) {
                            lastValue = scope1
                            drag = null
                            state = 4
                            if (DragHandler.processDragStop(handler, g, this) === coroutineSuspended) {
                                return coroutineSuspended
                            }
                            next = 3
                            continue
                        }
                        if (g is DragAbort) {
                            lastValue = scope1
                            drag = null
                            state = 5
                            if (DragHandler.processDragCancel(handler, this) === coroutineSuspended) {
                                return coroutineSuspended
                            }
                            next = 3
                            continue
                        }
                        next = 3
                        continue
                    } catch (e1: CancellationException) {
                        scope = scope1
                        next = 6
                        continue
                    }
                }
                2 -> {
                    scope = scope2
                    next = 6
                    continue
                }
                3 -> {
                    // This is the loop's only exit. Once the scope stops being active, the
                    // coroutine returns Unit.
                    if (scope1!!.isActive) {
                        // A new box is made for every receive, so the box held by the previous
                        // drag is not overwritten.
                        pendingLocal = JsoupNodeKey(0)
                        val channel = handler.owner
                        // With no owner channel the event is null, and the check below treats it
                        // like any event that is not a DragBegin.
                        if (channel != null) {
                            lastValue = scope1
                            drag = pendingLocal
                            pending = pendingLocal
                            state = 1
                            received = channel.receive(this)
                            if (received === coroutineSuspended) {
                                return coroutineSuspended
                            }
                            drag1 = pendingLocal
                            next = 4
                            continue
                        }
                        drag1 = pendingLocal
                        event = null
                    } else {
                        return Unit
                    }
                }
                4 -> event = received as DragEvent?
                5 -> {
                    try {
                        val body = DragLoopBody(current, handler, null)
                        lastValue = scope2
                        drag = current
                        state = 3
                        if (handler.runDrag(body, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                        next = 1
                        continue
                    } catch (e1: CancellationException) {
                        error = e1
                        next = 2
                        continue
                    }
                }
                else -> {
                    lastValue = scope
                    drag = null
                    state = 6
                    if (DragHandler.processDragCancel(handler, this) === coroutineSuspended) {
                        return coroutineSuspended
                    }
                    next = 0
                    continue
                }
            }
            // pendingLocal and drag1 refer to the same box here, so g is the event just received.
            pendingLocal!!.value = event
            val g = drag1!!.value
            // Events other than DragBegin are dropped, and the loop goes back to receiving.
            if (g !is DragBegin) {
                next = 3
                continue
            }
            lastValue = scope1
            drag = drag1
            // pending is cleared because the box now belongs to the drag that is starting.
            pending = null
            state = 2
            if (DragHandler.processDragStart(handler, g, this) === coroutineSuspended) {
                return coroutineSuspended
            }
            current = drag1
            scope2 = scope1
            next = 5
        }
    }
}
