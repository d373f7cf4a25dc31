/*
 * Stops any scroll in progress at UserInput priority, so it does not cancel a scroll that holds a
 * higher priority.
 */
package app.core

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.stopScroll

class UserInputTask(
    private val source: ScrollableState,
) {

    suspend operator fun invoke() {
        source.stopScroll(MutatePriority.UserInput)
    }
}
