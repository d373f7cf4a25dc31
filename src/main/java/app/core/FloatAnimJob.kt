/*
 * Animates the bed's animatable to 1 with a tween spec of 225 and SHARED_POOL easing.
 */
package app.core

suspend fun animateBedTarget(bed: RippleAnimationState) {
    bed.animatable.animate(1f, newTweenSpec(225, easing = MotionDefaults.SHARED_POOL))
}
