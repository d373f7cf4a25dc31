// The press scope that the Java and Kotlin files' tap handlers receive: the served androidx.compose.foundation.gestures.PressGestureScope, with its waits under the names they call.
package app.core

import androidx.compose.foundation.gestures.PressGestureScope

/**
 * A press scope (and its Density) forwarded to the one detectTapGestures hands out ([of] where
 * the runtime's object is taken):
 *   awaitCancelled()   tryAwaitRelease(): true once released, false once the press is cancelled
 *   awaitStopped()     awaitRelease(): throws when the press is cancelled
 */
class CancellableDensity private constructor(val scope: PressGestureScope) : PressGestureScope by scope {
    suspend fun awaitCancelled(): Boolean = scope.tryAwaitRelease()

    suspend fun awaitStopped() = scope.awaitRelease()

    companion object {
        @JvmStatic
        fun of(scope: Any?): CancellableDensity = scope as? CancellableDensity ?: CancellableDensity(scope as PressGestureScope)
    }
}
