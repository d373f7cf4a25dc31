/*
 * Handles one press gesture in a pointer input scope. After a down event of pointer type 1 or 3 it
 * runs a timed wait; if that wait times out, it launches PressedCoroutine in the outer scope, then
 * waits for the pointer to go up and consumes that change. Label values 0 to 3 mark the resume
 * points after the down, the timed wait and the up, and the fields result, started, startState and
 * timeout carry locals across suspensions. Once the timed wait is attempted, every exit, normal or
 * failing, passes the pressed state to resetPressed.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart

internal class SaveFlowCoroutine(
    val scope: CoroutineScope,
    val store: UserInputSource,
    completion: Resumable?
) : RestrictedLambda(completion), Function2<DensityScope, Resumable, Any?> {
    var started: MutableFlowState? = null
    var startState: EventPass? = null
    var timeout: Long = 0
    var label: Int = 0
    /**
     * Holds the DensityScope given to create until label 3, where it holds the pressed state
     * instead.
     */
    var result: Any? = null

    override fun invoke(p1: DensityScope, p2: Resumable): Any? {
        return (create(p1, p2) as SaveFlowCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = SaveFlowCoroutine(this.scope, this.store, completion as Resumable)
        coroutine.result = value
        return coroutine
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? {
        val p0 = resumed.raw
        var value = p0
        val input: DensityScope
        val pressed: MutableFlowState?
        val pass: EventPass?
        val timeoutMillis: Long
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(value)
                input = result as DensityScope
                // A new state, starting at false, is made for each run.
                pressed = Reader.stateOf(false)
                timeoutMillis = input.configuration().timeoutMillis()
                pass = EventPass.Initial
                result = input
                started = pressed
                startState = pass
                timeout = timeoutMillis
                // Set before awaitDown so that a resume enters branch 1 with the down change.
                label = 1
                value = GestureUtils.awaitDown(input, this, 1)
                if (value === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                timeoutMillis = timeout
                pass = startState
                pressed = started
                input = result as DensityScope
                ResultKt.throwOnFailure(value)
            }
            // Resume after the timed wait: a normal finish resets the state and ends, while a
            // timeout goes on to the release wait.
            2 -> {
                pass = startState
                pressed = started
                input = result as DensityScope
                try {
                    ResultKt.throwOnFailure(value)
                } catch (e: TimeoutCancelledException) {
                    return awaitRelease(input, pressed, pass)
                } catch (e: Throwable) {
                    resetPressed(pressed)
                    throw e
                }
                resetPressed(pressed)
                return Unit
            }
            3 -> {
                pressed = result as MutableFlowState?
                try {
                    ResultKt.throwOnFailure(value)
                } catch (e: Throwable) {
                    resetPressed(pressed)
                    throw e
                }
                return finishRelease(pressed, value)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // Only pointer types 1 and 3 start the timed wait
        val type = (value as PointerChange).type
        // Other pointer types end here without touching the pressed state.
        if (type != 1 && type != 3) {
            return Unit
        }
        try {
            val waiter = TimeoutWaitCoroutine(pass, null)
            result = input
            started = pressed
            startState = pass
            label = 2
            if (input.withTimeout(timeoutMillis, waiter, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        } catch (e: TimeoutCancelledException) {
            // A timeout thrown without suspending is handled the same way as one delivered on
            // resume at label 2.
            return awaitRelease(input, pressed, pass)
        } catch (e: Throwable) {
            resetPressed(pressed)
            throw e
        }
        resetPressed(pressed)
        return Unit
    }

    private fun awaitRelease(input: DensityScope, pressed: MutableFlowState?, pass: EventPass?): Any? {
        val release: Any?
        try {
            // UNDISPATCHED runs PressedCoroutine at once on the current thread until its first
            // suspension, before awaitUp is called.
            Coroutines.launch(this.scope, null, CoroutineStart.UNDISPATCHED, PressedCoroutine(pressed, this.store, null), 1)
            result = pressed
            // Only the pressed state is needed at label 3, so the other saved fields are cleared.
            started = null
            startState = null
            label = 3
            release = GestureUtils.awaitUp(input, pass, this)
            if (release === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        } catch (e: Throwable) {
            resetPressed(pressed)
            throw e
        }
        return finishRelease(pressed, release)
    }

    /**
     * Consumes the up change when there is one; the pressed state is reset whether or not
     * consuming fails.
     */
    private fun finishRelease(pressed: MutableFlowState?, release: Any?): Any? {
        try {
            (release as PointerChange?)?.consume()
        } catch (e: Throwable) {
            resetPressed(pressed)
            throw e
        }
        resetPressed(pressed)
        return Unit
    }

    private fun resetPressed(pressed: MutableFlowState?) {
        (pressed as FlowStateImpl).updateState(null, false)
    }
}
