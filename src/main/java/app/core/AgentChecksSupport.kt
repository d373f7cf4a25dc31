// The AgentChecks members that need Kotlin: suspend channel collection, value-class library calls and the dialog action row.
@file:JvmName("AgentChecksSupport")

package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.flow.FlowCollector

/** Emits every element of channel to collector; consume cancels the channel when collection ends. */
suspend fun <T> collectChannel(collector: FlowCollector<T>, channel: ReceiveChannel<T>, consume: Boolean) {
    if (consume) {
        channel.consume { for (element in this) collector.emit(element) }
    } else {
        for (element in channel) collector.emit(element)
    }
}

/** An ImageBitmap of the given size; config is the raw ImageBitmapConfig (0 Argb8888, 1 Alpha8, 2 Rgb565, 3 F16, 4 Gpu). */
fun imageBitmap(width: Int, height: Int, config: Int): ImageBitmap =
    ImageBitmap(
        width, height,
        when (config) {
            1 -> ImageBitmapConfig.Alpha8
            2 -> ImageBitmapConfig.Rgb565
            3 -> ImageBitmapConfig.F16
            4 -> ImageBitmapConfig.Gpu
            else -> ImageBitmapConfig.Argb8888
        },
    )

/** BasicText of an AnnotatedString; overflow is the raw TextOverflow value. */
@JvmName("basicText")
@Composable
fun basicText(
    text: AnnotatedString,
    modifier: Modifier,
    style: TextStyle,
    onTextLayout: ((TextLayoutResult) -> Unit)?,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    inlineContent: Map<String, InlineTextContent>,
) {
    BasicText(
        text, modifier, style, onTextLayout ?: {},
        when (overflow) {
            2 -> TextOverflow.Ellipsis
            3 -> TextOverflow.Visible
            4 -> TextOverflow.StartEllipsis
            5 -> TextOverflow.MiddleEllipsis
            else -> TextOverflow.Clip
        },
        softWrap, maxLines, minLines, inlineContent,
    )
}

/**
 * A dialog's action row, right-aligned: the dismiss button, then the confirm button. The confirm
 * button is filled when confirmPrimary and outlined otherwise.
 */
@JvmName("confirmActions")
@Composable
fun confirmActions(
    dismissLabel: String,
    onDismiss: () -> Unit,
    confirmLabel: String,
    confirmEnabled: Boolean,
    confirmPrimary: Boolean,
    onConfirm: () -> Unit,
    dismissEnabled: Boolean,
    topPadding: Dp = 0.dp,
) {
    Row(
        Modifier.fillMaxWidth().padding(top = topPadding),
        horizontalArrangement = Arrangement.spacedBy(8.dp, androidx.compose.ui.Alignment.End),
    ) {
        TextButton(onClick = onDismiss, enabled = dismissEnabled) { Text(dismissLabel) }
        if (confirmPrimary) {
            Button(onClick = onConfirm, enabled = confirmEnabled) { Text(confirmLabel) }
        } else {
            OutlinedButton(onClick = onConfirm, enabled = confirmEnabled) { Text(confirmLabel) }
        }
    }
}

/** A placeholder icon: one solid square on the 24 by 24 grid, under the given name. */
fun placeholderIcon(name: String): ImageVector =
    ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).apply {
        path(fill = SolidColor(androidx.compose.ui.graphics.Color.Black)) {
            moveTo(4f, 4f)
            lineTo(20f, 4f)
            lineTo(20f, 20f)
            lineTo(4f, 20f)
            close()
        }
    }.build()
