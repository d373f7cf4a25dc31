/*
 * Hands listener and a FrameSchedulerBlock over scheduler to FrameListeners.runWithListener.
 */
package app.core

suspend fun startCoroutine(listener: FrameListener, scheduler: FrameScheduler) {
    FrameListeners.runWithListener(listener, FrameSchedulerBlock(scheduler, null))
}
