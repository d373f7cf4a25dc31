// The activation-code panel's scrolling body (LazyUtils.renderSidePanel, drawn by DeckPanelLambda kind 0):
// the account's Cloud entitlement over the code row
// (SettingRowContent variant 0: the field DiagnosticSymptomContent variant 0 beside the submit AccountDeletionContent kind 0).
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * The panel's body: the Cloud service of [entitlement] (its status and expiry, and when there is one its device and AI
 * quotas), then the code's row: the field showing [code] (changes go to [onCodeChange]) and, unless [footerShown] (the
 * wide layout, whose submit is the panel's footer), the submit button running [onRedeem], labelled for the entitlement
 * (LazyUtils.actionLabel). [busy] turns the field and the button off; [redeeming] shows the button's spinner.
 */
@Composable
fun RedemptionPanelBody(
    entitlement: JobsResult?, code: String, busy: Boolean, redeeming: Boolean, onCodeChange: BR, onRedeem: AR,
    footerShown: Boolean,
) {
    Column(Modifier.fillMaxWidth().testTag("account-cloud-redemption"), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        EntitlementLine("Cloud 服务", cloudServiceStatus(entitlement, false))
        if (entitlement != null) {
            EntitlementLine("设备额度", deviceQuota(entitlement))
            EntitlementLine("免费 AI 诊断", aiQuota(entitlement))
        }
        val tokens = ThemeLocal.tokens.current
        val palette = DeckComponents.buttonColors(ButtonStyle.PRIMARY, UiComposer.of(currentComposer))
        val row = SettingRowContent(busy, code, Callback { onCodeChange.invoke(it) }, tokens, palette,
            ValueProvider { onRedeem.invoke() }, redeeming, LazyUtils.actionLabel(entitlement), !footerShown)
        BoxWithConstraints(Modifier.fillMaxWidth()) {
            row.invoke(this, currentComposer, 0)
        }
    }
}

@Composable
private fun EntitlementLine(label: String, value: String) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, style = MaterialTheme.typography.bodyMedium)
        Text(value, style = MaterialTheme.typography.bodyMedium)
    }
}
