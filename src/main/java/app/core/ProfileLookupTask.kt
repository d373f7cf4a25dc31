/*
 * Builds a SaveFlowCoroutine from the scope and box, then passes it with the listener to
 * GestureLoop.runEach.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

suspend fun startProfileWait(listener: FrameListener, box: DispatchBox, scope: CoroutineScope) {
    val task = SaveFlowCoroutine(scope, box, null)
    GestureLoop.runEach(listener, task)
}
