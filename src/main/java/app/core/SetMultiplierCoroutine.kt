/*
 * Animates a switch thumb to the given multiplier, using the checked or unchecked spec depending
 * on the switch's current state.
 */
package app.core

class SetMultiplierCoroutine(
    val player: SwitchNode,
    val multiplier: Float
) {
    suspend operator fun invoke() {
        if (player.isChecked) {
            // If the thumb animator is absent, nothing happens in either branch.
            val animator = player.thumbAnimator
            if (animator != null) {
                animator.animateTo(multiplier, DialogComponents.checkedSpec)
            }
        } else {
            val animator = player.thumbAnimator
            if (animator != null) {
                animator.animateTo(multiplier, DialogComponents.uncheckedSpec)
            }
        }
    }
}
