/*
 * Drives one press as a resumable state machine over step. Step 0 waits for the down event, step 1
 * resumes that wait, and step 2 resumes the wait for the up event. Between the two waits it
 * consumes the down change, turns loadingState on, asks tracker for an id and publishes that id in
 * activeIdState. Once loadingState is on, a normal end and a failure of the up wait both turn it
 * off, send a PressEnd and clear activeIdState.
 */
package app.core

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Press handler: waits for a pointer down and consumes it, sets [loadingState] while the press
 * lasts, and on release or failure reports the end of the press to [tracker].
 */
@Suppress("UNCHECKED_CAST")
internal class LoadingTask(
    private val tracker: PressTracker?,
    private val request: FileRequest,
    private val target: ControlTarget,
    private val loadingState: MutableState<Boolean>,
    private val activeIdState: MutableState<Long?>,
    completion: Continuation<*>?,
) : RestrictedLambda(completion as Continuation<Any?>?), Function2<DensityScope, Continuation<Any?>, Any?> {
    private var step: Int = 0
    /**
     * Holds the DensityScope until the press starts, then the tracker id (possibly null), so step
     * 2 can recover the id after a suspension.
     */
    private var scope: Any? = null

    override fun invoke(p1: DensityScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as LoadingTask).invokeSuspend(Result.success(Unit))

    override fun create(p1: Any?, completion: Continuation<*>): Continuation<Unit> {
        // create copies the captured state into a new task and stores the pointer scope on it;
        // invoke runs that copy, never this instance.
        val task = LoadingTask(tracker, request, target, loadingState, activeIdState, completion as Continuation<Any?>)
        task.scope = p1
        return task
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? {
        val result = resumed.raw
        val ir = COROUTINE_SUSPENDED
        var outcome = result
        val id: Long?

        when (step) {
            0, 1 -> {
                val pointerScope: DensityScope
                if (step == 0) {
                    ResultKt.throwOnFailure(outcome)
                    pointerScope = scope as DensityScope
                    scope = pointerScope
                    step = 1
                    outcome = PressGestures.awaitDown(pointerScope, this, 3)
                    if (outcome === ir) return ir
                } else {
                    pointerScope = scope as DensityScope
                    ResultKt.throwOnFailure(outcome)
                }

                (outcome as PointerChange).consume()
                loadingState.value = true
                // Without a tracker the id is null, and activeIdState is still set, to null.
                id = if (tracker != null) tracker.start(request, target) else null
                activeIdState.value = id

                try {
                    scope = id
                    step = 2
                    val settings: GestureSettings = PressGestures.settings
                    outcome = PressGestures.awaitUp(pointerScope, EventPass.Main, this)
                } catch (e: Throwable) {
                    loadingState.value = false
                    if (tracker != null) {
                        tracker.send(target, PressEnd(tracker, id, true))
                    }
                    // activeIdState is only cleared while it still holds this press's id, so a
                    // newer press that replaced it keeps its value.
                    if (activeIdState.value == id) {
                        activeIdState.value = null
                    }
                    throw e
                }
                if (outcome === ir) return ir
            }
            2 -> {
                id = scope as Long?
                try {
                    ResultKt.throwOnFailure(outcome)
                } catch (e: Throwable) {
                    loadingState.value = false
                    if (tracker != null) {
                        tracker.send(target, PressEnd(tracker, id, true))
                    }
                    if (activeIdState.value == id) {
                        activeIdState.value = null
                    }
                    throw e
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // A null result means the press was cancelled rather than released.
        val released = outcome != null
        loadingState.value = false
        if (tracker != null) {
            // A release sends false and a null outcome sends true.
            tracker.send(target, PressEnd(tracker, id, !released))
        }
        if (activeIdState.value == id) {
            activeIdState.value = null
        }
        return Unit
    }
}
