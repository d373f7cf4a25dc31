/*
 * Waits for the next pointer event and updates the shared ClickCounter before dispatching it. The
 * count grows only when the new first change arrives within the multi-click timeout of the
 * previous one and has moved less than the slop for the previous pointer type. Otherwise, or with
 * no previous change, the count resets to 1. Mouse events with a matching button bit go to mouse
 * selection only if no change is consumed. Touch events go to first-press handling at count 1 and
 * to repeated-press handling above it.
 */
package app.core

/**
 * 读取下一个指针事件，统计连续点击次数，并分发给鼠标或触摸的选择处理。
 */
class ThrottleCollector(
    private val sampleState: ClickCounter,
    private val rule: MouseSelectionObserver,
    private val policy: FrameScheduler
) {
    suspend fun run(receiver: DensityScope) {
        val event = SelectionGestures.awaitNextEvent(receiver) as PointerChanges
        val counter = sampleState
        val previous = counter.lastChange as PointerInputChange?
        val current = event.changes[0]
        if (previous != null) {
            val elapsed = current.uptimeMillis - previous.uptimeMillis
            val config = counter.config as GestureConfig
            if (elapsed < config.multiClickTimeout()) {
                val slop = TouchSlops.forType(config, previous.type)
                if (PackedOffset.getLength(PackedOffset.minus(previous.position, current.position)) < slop) counter.clickCount++ else counter.clickCount = 1
            } else {
                counter.clickCount = 1
            }
        } else {
            counter.clickCount = 1
        }
        counter.lastChange = current
        val isMouse = PointerEventTypes.isMouse(event)
        if (isMouse && (event.buttons and 33) != 0) {
            if (event.changes.none { it.isConsumed }) SelectionGestures.mouseSelection(receiver, rule, counter, event)
            return
        }
        if (!isMouse) {
            val clicks = counter.clickCount
            if (clicks == 1) {
                SelectionGestures.touchFirstPress(receiver, policy, event)
            } else {
                SelectionGestures.touchRepeatedPress(receiver, policy, event, clicks)
            }
        }
    }
}
