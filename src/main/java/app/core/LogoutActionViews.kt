// The account workbench's logout actions that PrinterDialogContent calls (LazyUtils.logoutActions, logoutButton) and the account side panel's confirmation that DeviceLogoutPanel calls (LazyUtils.confirmPanel; the confirmation's buttons are AccountActionDialogContent).
@file:JvmName("LogoutActionViews")

package app.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * The two logout actions of the account workbench group (PrinterDialogContent kind 1): a
 * BoxWithConstraints whose content, PrinterDialogContent kind 0, stacks "退出当前设备" and
 * "退出全部设备" on a narrow width or sets them side by side; both wait while busy.
 */
@Composable
fun LogoutActions(busy: Boolean, onLogoutCurrent: ValueProvider, onLogoutAll: ValueProvider) {
    val content = remember(busy, onLogoutCurrent, onLogoutAll) { PrinterDialogContent(0, onLogoutCurrent, onLogoutAll, busy) }
    BoxWithConstraints(Modifier.fillMaxWidth()) {
        content.invoke(this, currentComposer, 0)
    }
}

/**
 * One logout button (PrinterDialogContent kind 0): the label, drawn in the danger colour when it
 * signs out every device (allDevices); disabled while busy.
 */
@Composable
fun LogoutButton(label: String, allDevices: Boolean, busy: Boolean, modifier: Modifier, onClick: ValueProvider) {
    val colors = ThemeLocal.tokens.current.colors
    val color = Color((if (allDevices) colors.danger else colors.textPrimary).toULong())
    OutlinedButton(onClick = { onClick.invoke() }, modifier = modifier, enabled = !busy, border = BorderStroke(1.dp, Color(colors.border.toULong()))) {
        Text(label, color = color)
    }
}

/**
 * The confirmation in the account page's side panel (LazyUtils.confirmPanel, drawn by DeviceLogoutPanel): the title, the
 * description, then AccountActionDialogContent's row: cancel and the destructive confirm labelled
 * [confirmLabel] (tagged "account-action-confirm"); both are off while [busy], when the confirm shows its progress.
 */
@Composable
fun ColumnScope.ConfirmPanel(
    title: String, description: String, confirmLabel: String, busy: Boolean, onCancel: ValueProvider, onConfirm: ValueProvider,
) {
    val colors = ThemeLocal.tokens.current.colors
    Column(Modifier.fillMaxWidth().testTag("account-confirm"), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        Text(description, style = MaterialTheme.typography.bodyMedium, color = Color(colors.textSecondary.toULong()))
        // The button row (AccountActionDialogContent's cancel-and-destructive-confirm form).
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)) {
            AccountActionDialogContent(onCancel, busy, confirmLabel, onConfirm).invoke(currentComposer, 0)
        }
    }
}
