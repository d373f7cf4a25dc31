/*
 * Passes every value from the session manager's expired-message flow to an ActionDispatcher built
 * from the view model and the store.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class EnqueueCoroutine(
    private val store: CloudSessionManager,
    private val request: AuthStateViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val dispatcher = ActionDispatcher(5, request, store)
        store.expiredMessageFlow.collect(FlowCollectorHandler(dispatcher, 0))
    }
}
