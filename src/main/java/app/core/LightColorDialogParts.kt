// The light colour dialog's host and colour wheel input (ProfileInstallerUtils.showColorDialog, ProfileInstallerUtils.colorWheel).
package app.core

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

object Dialogs {
    /**
     * A side panel shown as a dialog: a Dialog over the window, closed by back or a tap outside only when [dismissible]; its card
     * is [widthFraction] of the window wide but at least [width] (and never wider than the window), at most [height] tall, on
     * [background] (the theme's surface when unspecified). [content] is the panel's body (a "$this$DeckSidePanel" lambda): it gets
     * the card's column, the card width and the spacing between its rows.
     */
    @JvmStatic
    @Composable
    fun adaptiveDialog(onDismiss: ValueProvider, dismissible: Boolean = true, widthFraction: Float, width: Float, height: Float,
                       background: Long = ColorValue.UNSPECIFIED, content: ComposableContent) {
        val colors = ThemeLocal.tokens.current.colors
        Dialog(
            onDismissRequest = { if (dismissible) onDismiss.invoke() },
            properties = DialogProperties(dismissOnBackPress = dismissible, dismissOnClickOutside = dismissible, usePlatformDefaultWidth = false),
        ) {
            BoxWithConstraints(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                val cardWidth = (maxWidth.value * widthFraction).coerceAtLeast(width).coerceAtMost(maxWidth.value)
                val spacing = 16f
                Surface(
                    modifier = Modifier.width(cardWidth.dp).heightIn(max = height.coerceAtMost(maxHeight.value).dp),
                    shape = RoundedCornerShape(16.dp),
                    color = Color((if (background == ColorValue.UNSPECIFIED) colors.surface else background).toULong()),
                    contentColor = Color(colors.textPrimary.toULong()),
                ) {
                    Column(Modifier.padding(spacing.dp)) {
                        content.invoke(this, zH(cardWidth), zH(spacing), currentComposer, 6)
                    }
                }
            }
        }
    }
}

/**
 * The colour wheel's pointer input (ProfileInstallerUtils.colorWheel): while [enabled], a press and each move of a drag pick the
 * colour under the pointer through ActionHandler kind 14, which reads the current colour from [colorState] and the wheel's callback from
 * [callbackState].
 */
class DragHandler(private val enabled: Boolean, private val colorState: MutableState<*>, private val callbackState: MutableState<*>) :
    PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        if (!enabled) return
        val pick = ActionHandler(this, colorState, callbackState, 14)
        awaitEachGesture {
            val down = awaitFirstDown()
            down.consume()
            pick.invoke(down.position)
            drag(down.id) { change ->
                change.consume()
                pick.invoke(change.position)
            }
        }
    }

    companion object {
        /** The pointer area's size as ActionHandler kind 14 reads it: the width in the high 32 bits, the height in the low 32. */
        @JvmStatic
        fun sizeOf(scope: PointerInputScope): Long = (scope.size.width.toLong() shl 32) or (scope.size.height.toLong() and 0xffffffffL)
    }
}
