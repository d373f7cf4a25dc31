// The window and card of DeckComponents.deckModal: the dismiss wrapper, the Dialog host, and the card the content sits in.
@file:JvmName("DeckModal")
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/** deckModal's dismiss request: passed on to [onDismiss] only while the modal is [dismissible]. */
class ModalDismiss(private val kind: Int, private val onDismiss: ValueProvider, private val dismissible: Boolean) : ValueProvider {
    override fun invoke(): Any {
        if (dismissible) onDismiss.invoke()
        return Unit
    }
}

object FlowBuilderHolder {
    /**
     * deckModal's window: a Dialog over the whole window (not the platform's dialog width), closed by back or a tap
     * outside only when [dismissible]; [content] (BoxWithConstraintsContent3) gets the window's constraints.
     */
    @JvmStatic
    @Composable
    fun modalHost(onDismiss: ValueProvider, dismissible: Boolean, content: ComposableContent) {
        Dialog(
            onDismissRequest = { onDismiss.invoke() },
            properties = DialogProperties(dismissOnBackPress = dismissible, dismissOnClickOutside = dismissible, usePlatformDefaultWidth = false),
        ) {
            BoxWithConstraints(Modifier.fillMaxSize()) {
                content.invokeScoped(this, currentComposer, 6)
            }
        }
    }
}

/**
 * deckModal's card (CardBodyContent): [width] wide in the [compact] window's bottom or the centre otherwise, with
 * [shape], the [background] (the theme's surface when unspecified), [padding] inside and [gap] between the
 * content's children, which sit in a scrolling column.
 */
@Composable
fun modalCard(compact: Boolean, width: Float, shape: Shape, background: Long, colors: ThemeColors, padding: Float, gap: Float,
              content: ComposableContent) {
    Box(Modifier.fillMaxSize(), contentAlignment = if (compact) Alignment.BottomCenter else Alignment.Center) {
        Surface(
            modifier = Modifier.width(width.dp),
            shape = shape,
            color = Color((if (background == ColorValue.UNSPECIFIED) colors.surface else background).toULong()),
            contentColor = Color(colors.textPrimary.toULong()),
        ) {
            Column(Modifier.verticalScroll(rememberScrollState()).padding(padding.dp), verticalArrangement = Arrangement.spacedBy(gap.dp)) {
                content.invokeScoped(this, currentComposer, 6)
            }
        }
    }
}
