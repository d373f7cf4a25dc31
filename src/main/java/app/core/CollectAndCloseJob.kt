/*
 * Collects the items through the helper with a controller callback; an abort finishes the
 * controller and resets its indicator.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class CollectAndCloseJob(
    private val channel: CollectHelper,
    private val items: List<Any?>,
    private val controller: ChannelOwner
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            channel.collect(items, ControllerCallback(controller, 4))
        } catch (ex: CollectAbortedException) {
            controller.finish()
            controller.indicator.reset()
        } finally {
            // Detaches only if still current, so a newer helper stays attached; close runs on
            // every path.
            if (controller.current === channel) {
                controller.current = null
            }
            channel.close()
        }
    }
}
