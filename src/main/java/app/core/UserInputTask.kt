package app.core

import androidx.compose.foundation.MutatePriority

class UserInputTask(
    private val source: UserInputSource,
) {

    suspend operator fun invoke() {
        // The source's current mutation is stopped with UserInput priority.
        source.stop(MutatePriority.UserInput)
    }
}
