// The control grid's key, semantics and drag handlers for a card in edit mode (DashboardContent2 kind 0).
package app.core

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions

/**
 * A card's arrow keys in edit mode: an arrow moves [card] one cell ([commitMove]), shift and an arrow resizes it by one cell
 * ([commitResize]), both within [columns] (DashboardContent2.tryMoveCard/tryResizeCard). The event is consumed when the layout
 * changed.
 */
class CardKeyHandler(
    @JvmField val card: Card,
    @JvmField val columns: Int,
    @JvmField val commitResize: BodyContent,
    @JvmField val commitMove: BodyContent,
) : Callback {
    override fun invoke(value: Any?): Any? {
        val event = value as KeyEvent
        if (event.type != KeyEventType.KeyDown) return false
        val (dx, dy) = when (event.key) {
            Key.DirectionLeft -> -1 to 0
            Key.DirectionRight -> 1 to 0
            Key.DirectionUp -> 0 to -1
            Key.DirectionDown -> 0 to 1
            else -> return false
        }
        return if (event.isShiftPressed) DashboardContent2.tryResizeCard(card, columns, commitResize, dx, dy)
        else DashboardContent2.tryMoveCard(card, columns, commitMove, dx, dy)
    }
}

/**
 * A card's semantics in edit mode: its [label], and the one-cell moves and resizes as custom accessibility actions
 * (SlideBuilder's kinds), within [columns].
 */
class CardSemantics(
    @JvmField val label: String,
    @JvmField val card: Card,
    @JvmField val columns: Int,
    @JvmField val commitMove: BodyContent,
    @JvmField val commitResize: BodyContent,
    @JvmField val kind: Int,
) : Callback {
    override fun invoke(value: Any?): Any? {
        val receiver = value as SemanticsPropertyReceiver
        receiver.contentDescription = label
        fun action(name: String, kind: Int, block: BodyContent) =
            CustomAccessibilityAction(name) { SlideBuilder(card, columns, block, kind).invoke() as Boolean }
        receiver.customActions = listOf(
            action("上移", 7, commitMove), action("下移", 0, commitMove),
            action("左移", 5, commitMove), action("右移", 6, commitMove),
            action("加宽", 1, commitResize), action("变窄", 2, commitResize),
            action("加高", 3, commitResize), action("变矮", 4, commitResize),
        )
        return Unit
    }
}

/**
 * A card's drag in edit mode: a long press starts a move of [original] (the drag state takes its place and size, the committed
 * [list] and where the pointer is in the viewport), each drag step goes through ConfigUpdate (DashboardContent2.dragCard, snapping
 * to [horizontalStride]/[verticalStride] within [columns]), the end commits the target through RequestCompletion ([commitMove]),
 * and a cancel drops the drag.
 */
class CardDragHandler(
    @JvmField val drawn: Card,
    @JvmField val original: Card,
    @JvmField val list: List<*>,
    @JvmField val density: Density,
    @JvmField val scrollState: ScrollState,
    @JvmField val rowOffset: Float,
    @JvmField val dragState: MutableState<Any?>,
    @JvmField val commitMove: BodyContent,
    @JvmField val columns: Int,
    @JvmField val horizontalStride: Float,
    @JvmField val verticalStride: Float,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        val step = ConfigUpdate(horizontalStride, verticalStride, columns, list, dragState)
        val cardDensity = this@CardDragHandler.density
        detectDragGesturesAfterLongPress(
            onDragStart = { start ->
                dragState.value = DashboardDragState(original.instanceId, 0L, original.position, original.size(), false, true, list,
                    cardDensity.toPx(rowOffset) + start.y - scrollState.value)
            },
            onDragEnd = { RequestCompletion(original, commitMove, columns, dragState, 1).invoke() },
            onDragCancel = { dragState.value = null },
            onDrag = { change, amount -> step.invoke(change, PackedOffset(amount.packedValue)) },
        )
    }
}
