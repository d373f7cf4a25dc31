/*
 * Drives a state machine to from and seeks its tracker to fraction scale, then waits for the
 * animation to finish and settles. If from equals to and the current state already equals from, it
 * returns at once. An animation job is launched only while the frame clock runs; otherwise
 * lastFrameTime is reset to Long.MIN_VALUE.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 将状态切换到给定值，按比例定位后等待完成。
 */
class SliderValueChange(
    private val from: Any?,
    private val to: Any?,
    private val state: StateMachine,
    private val tracker: ViewState,
    private val scale: Float
) {
    suspend fun run(scope: CoroutineScope) {
        if (from != to) {
            StateMachine.prepareForNewTarget(state)
        } else {
            state.pendingTarget = null
            if (state.currentState.value == from) return
        }
        val unchanged = from == to
        if (!unchanged) {
            tracker.updateTarget(from)
            tracker.setPlayTime(0L)
            state.targetState.value = from
            tracker.seekTo(scale)
        }
        state.applyFraction(scale)
        if (state.frameClock.isRunning()) {
            scope.launch { StateAnimationJob(state).run() }
        } else {
            state.lastFrameTime = Long.MIN_VALUE
        }
        StateMachine.awaitFinish(state)
        state.settle()
    }
}
