// The stop-printing confirmation that the status card asks before it cancels a print: DialogContent3 in the deck dialog.
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * Asks to stop the print [detail] (the job's name; a blank one reads 当前任务) in DeckComponents.deckDialog (closed by
 * back or a tap beside it, which cancel), its body DialogContent3: kind 1 is the "$this$DeckDialog"
 * content that opens the constraints box around the kind-0 card (停止打印, 确定停止 … 吗？, then its two buttons). The
 * card's first button shows 取消 (ButtonStyles.DangerButtonStyle, ActionButtonContent 28) and its second 停止
 * (GhostButtonStyle, ActionButtonContent 29), so the cancel goes in the constructor's first callback slot (onPrimary)
 * and the stop in its second (onSecondary). The dialog's corner is the theme's title shape and the buttons' its body
 * shape, as in the other deck dialogs.
 */
@Composable
fun StopPrintDialog(detail: String?, onCancel: () -> Unit, onStop: () -> Unit) {
    val tokens = ThemeLocal.tokensLocal.current
    val cancel = ClearCallback.of(onCancel)
    val body = DialogContent3(CornerShapes.rounded(tokens.shapes.titleStyle), tokens.colors, detail, cancel,
        CornerShapes.rounded(tokens.shapes.bodyStyle), ClearCallback.of(onStop), 1)
    DeckComponents.deckDialog(cancel, true, true, false, CommonUtilsKt.rememberLambda(-1186326574, body, currentComposer),
        UiComposer.of(currentComposer), 0, 14)
}
