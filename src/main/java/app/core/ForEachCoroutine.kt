/*
 * Waits for every job in list order, then cancels the controller's coroutine scope.
 */
package app.core

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

suspend fun forEachCoroutine(items: List<Job>, sink: CameraController) {
    items.forEach { it.join() }
    sink.coroutineScope.cancel(null)
}
