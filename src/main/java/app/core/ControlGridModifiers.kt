// The control grid's pointer and placement pieces: a card's offset block (CardOffset) and the resize handle's drag detector (ResizeDragHandler).
package app.core

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

/** A card's place in the grid (DashboardContent2's Modifier.offset block): [x], [y] in dp, as whole pixels of the density it gets. */
class CardOffset(@JvmField val x: Float, @JvmField val y: Float) : Callback {
    override fun invoke(value: Any?): Any? {
        val density = value as androidx.compose.ui.unit.Density
        return with(density) { IntOffset(x.dp.roundToPx(), y.dp.roundToPx()) }
    }
}

/**
 * The resize handle's drag detector (ControlCardUi.ResizeCardHandle): a drag on the handle starts ([onDragStart]), moves by each
 * drag amount ([onDrag], given the amount as a PackedOffset in pixels), and ends ([onDragEnd]) or is cancelled ([onDragCancel]).
 */
class ResizeDragHandler(
    @JvmField val onDragEnd: ClearCallback,
    @JvmField val onDragCancel: ClearCallback,
    @JvmField val onDragStart: ClearCallback,
    @JvmField val onDrag: ClearTask,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectDragGestures(
            onDragStart = { onDragStart.invoke() },
            onDragEnd = { onDragEnd.invoke() },
            onDragCancel = { onDragCancel.invoke() },
            onDrag = { change, amount ->
                change.consume()
                onDrag.invoke(PackedOffset(amount.packedValue))
            },
        )
    }
}
