// The dialog MainScaffold shows while an action waits for confirmation: for an emergency stop, the confirmation card (EmergencyStopDialogContent) in the deck dialog.
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember

/**
 * Asks to confirm [pending] in DeckComponents.deckDialog (closed by back or a tap beside it, which
 * cancel), its body EmergencyStopDialogContent: variant 1 is the "$this$DeckDialog"
 * content that opens the constraints box around the variant-0 card. The card's first button is
 * cancel (ActionButtonContent 13's label, with a border) and its second the stop (14's label, tagged
 * "emergency-stop-confirmation-action"), so the cancel goes in the constructor's first callback slot
 * and the stop in its second; the card's buttons take their colours from a neutral and a danger
 * palette of the theme. Nothing here disables the stop: the call hands over only the printer, and
 * the stop itself answers in the snackbar when it can't be sent.
 */
@Composable
fun PendingActionDialog(pending: PendingAction, onDismiss: () -> Any?, onConfirm: () -> Any?) {
    val tokens = ThemeLocal.tokensLocal.current
    val colors = tokens.colors
    val cancel = remember(onDismiss) { ClearCallback.of(onDismiss) }
    val stop = remember(onConfirm) { ClearCallback.of(onConfirm) }
    val body = EmergencyStopDialogContent(
        CornerShapes.rounded(tokens.shapes.titleStyle), true, colors, pending as PrinterIdentity, tokens,
        Palette(colors.surfaceVariant, colors.textPrimary, colors.border, colors.disabledContainer, colors.disabledContent), cancel,
        Palette(colors.danger, colors.onDanger, colors.danger, colors.disabledContainer, colors.disabledContent), stop, 1,
    )
    DeckComponents.deckDialog(cancel, true, true, false, CommonUtilsKt.rememberLambda(-1764372934, body, currentComposer),
        UiComposer.of(currentComposer), 0, 14)
}
