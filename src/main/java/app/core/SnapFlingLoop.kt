/*
 * Auto-scrolls a ScrollState, one frame at a time, while a dashboard card is dragged or resized
 * with the pointer near the top or bottom edge of the viewport. execute reads the shared drag
 * state each frame and stops when the state is null or its instanceId changes. Otherwise it turns
 * the pointer position into a signed scroll step and scrolls by it. Any distance actually scrolled
 * is added to the card offset, and a new state from resizeCard or dragCard is written back. invoke
 * lets an instance be launched directly as a coroutine block.
 */
package app.core

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.geometry.Offset

class SnapFlingLoop(
    private val maxOffset: Float,
    private val snapThreshold: Float,
    private val strength: Float,
    private val animatable: androidx.compose.foundation.ScrollState,
    private val stateHolder: MutableState<DashboardDragState?>,
    private val items: List<Any?>,
    private val density: Float,
    private val count: Int,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = execute()

    suspend fun execute() {
        val initialState = stateHolder.value ?: return
        // The session id is kept so the loop ends once a different drag replaces the state.
        val instanceId = initialState.instanceId ?: return
        val startNanos = withFrameNanos { it }
        var lastFrameTimeNanos = startNanos
        while (true) {
            val currentState = stateHolder.value
            if (currentState?.instanceId != instanceId) return

            val frameNanos = withFrameNanos { it }
            // Elapsed time is clamped to 0–0.05 s, so a 200 ms stall moves no more than 50 ms
            // would; with strength 100 and a 16 ms frame, speed is 100·4·0.016 = 6.4 px.
            val frameDelta = MiscUtils.coerceInFloat(
                (frameNanos - lastFrameTimeNanos) / 1_000_000_000f,
                0f,
                0.05f
            )
            lastFrameTimeNanos = frameNanos
            val state = stateHolder.value ?: return
            // Continuing is still paced by the frame wait at the top of the loop.
            val pointerY = state.pointerYInViewport ?: continue
            val speed = strength * 4f * frameDelta
            // Scroll when the pointer is inside the edge zones, faster the closer it is to the edge
            val move =
                when {
                    !pointerY.isFinite() || !maxOffset.isFinite() || !snapThreshold.isFinite() || !speed.isFinite() -> 0f
                    maxOffset <= 0f || snapThreshold <= 0f || speed <= 0f -> 0f
                    // Each edge zone is the threshold capped at half the viewport, so the zones
                    // never overlap; with maxOffset 800, threshold 100 and pointer 50, move is
                    // −speed·0.5.
                    pointerY < snapThreshold.coerceAtMost(maxOffset / 2f) ->
                        -speed * MiscUtils.coerceInFloat(
                            (snapThreshold.coerceAtMost(maxOffset / 2f) - pointerY) / snapThreshold.coerceAtMost(maxOffset / 2f),
                            0f,
                            1f
                        )

                    pointerY > maxOffset - snapThreshold.coerceAtMost(maxOffset / 2f) ->
                        speed * MiscUtils.coerceInFloat(
                            (pointerY - (maxOffset - snapThreshold.coerceAtMost(maxOffset / 2f))) / snapThreshold.coerceAtMost(maxOffset / 2f),
                            0f,
                            1f
                        )

                    else -> 0f
                }

            if (move == 0f) continue

            // scrollBy reports how much it moved, which is 0 at the scroll bounds, and then the
            // state stays untouched.
            val consumed = animatable.scrollBy(move)
            if (consumed == 0f) continue

            // The state is read again because it may have changed while scrollBy suspended.
            val latestState = stateHolder.value ?: return
            if (latestState.instanceId != instanceId) return
            // The raw float bits of consumed go in the low 32 bits of a Long for
            // PackedOffset.plus.
            val offsetPx = PackedOffset.plus(latestState.offsetPx, consumed.toRawBits().toLong() and 0xffffffffL)
            // The resizing flag picks whether the scroll delta resizes the card or moves it.
            stateHolder.value =
                if (latestState.resizing) {
                    DashboardContent2.resizeCard(
                        density,
                        strength,
                        count,
                        offsetPx,
                        items,
                        latestState
                    )
                } else {
                    DashboardContent2.dragCard(density, strength, count, offsetPx, items, latestState)
                }
        }
    }
}
