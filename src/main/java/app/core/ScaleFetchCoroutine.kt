/*
 * Animates source.flagSetter to 1.0 with a tween spec built by ProfileInstallerUtils.
 */
package app.core

suspend fun scaleFetchCoroutine(source: RippleAnimationState) {
    source.flagSetter.animateTo(1.0f, ProfileInstallerUtils.newTweenSpec(75, 0, MotionDefaults.SHARED_POOL, 2), null)
}
