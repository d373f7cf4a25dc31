/*
 * Suspends until the deferred completes, then returns its result.
 */
package app.core

import kotlinx.coroutines.CompletableDeferred

private suspend fun refreshState(result: CompletableDeferred<*>): Any? {
    return result.await()
}
