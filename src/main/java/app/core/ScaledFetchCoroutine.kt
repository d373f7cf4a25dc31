/*
 * Each time it is invoked, passes its stored scale and fetch request to the state machine's
 * applyState.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class ScaledFetchCoroutine(
    private val source: StateMachine,
    private val scale: Float,
    private val request: FetchRequest
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        source.applyState(scale, request)
    }
}
