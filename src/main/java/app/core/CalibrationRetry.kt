/*
 * Plays a fling's velocity as a decay animation, feeding each frame's step into the scroller, and
 * returns the velocity left when the animation ends.
 */
package app.core

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateDecay
import java.util.concurrent.CancellationException
import kotlin.math.abs

suspend fun calibrationRetry(
    triggerOvershoot: Float,
    mesh: Params,
    scroller: FlingScroller
): Float {
    // 初速度不超过 1 时不做衰减动画，原样返回
    if (!(abs(triggerOvershoot) > 1f)) {
        return triggerOvershoot
    }
    var velocityLeft = triggerOvershoot
    var lastValue = 0f
    val animationState = AnimationState(initialValue = 0f, initialVelocity = triggerOvershoot)
    try {
        animationState.animateDecay(mesh.decaySpec) {
            // The animation value is the total offset from 0, so subtracting lastValue gives this
            // frame's step.
            val delta = value - lastValue
            val consumed = scroller.scrollBy(delta)
            lastValue = value
            velocityLeft = velocity
            // The animation stops when the scroller takes over half a unit less than offered; for
            // example, a delta of 10 with 4 consumed stops it.
            if (abs(delta - consumed) > 0.5f) cancelAnimation()
        }
    } catch (e: CancellationException) {
        // 动画被取消时，剩余速度取动画状态的当前速度
        velocityLeft = animationState.velocity
    }
    return velocityLeft
}
