// The dialog MainScaffold shows while an action waits for confirmation: for an emergency stop, the printer it stops and the stop and cancel buttons.
package app.core

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.evdavia.R

/** Asks to confirm [pending]: confirming runs [onConfirm], cancelling or leaving the dialog [onDismiss]. */
@Composable
fun PendingActionDialog(pending: PendingAction, onDismiss: () -> Any?, onConfirm: () -> Any?) {
    val target = pending as PrinterIdentity
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            TextButton(onClick = { onConfirm() }) { Text(stringResource(R.string.emergency_stop_confirm_action)) }
        },
        modifier = Modifier.testTag("emergency-stop-confirmation"),
        dismissButton = {
            TextButton(onClick = { onDismiss() }) { Text(stringResource(R.string.emergency_stop_confirm_cancel)) }
        },
        title = { Text(stringResource(R.string.emergency_stop_confirm_title)) },
        text = { Text(stringResource(R.string.emergency_stop_confirm_message, target.activePrinterName)) },
    )
}
