/*
 * Animates the target to 1 when enabled or 0 otherwise with the given spec, and calls updater only
 * after animateTo returns; a cancelled animation throws, so updater is skipped.
 */
package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

class FlagApplyTask(
    private val target: Animatable<Float, AnimationVector1D>,
    private val enabled: Boolean,
    private val source: AnimationSpec<Float>,
    private val updater: () -> Unit,
) {

    suspend operator fun invoke() {
        target.animateTo(if (enabled) 1f else 0f, source)
        updater()
    }
}
