// The pieces of the AI provider panel (AiProviderPanel) that it calls:
// the provider row's select action (SelectProviderAction 2), the key field's label (FieldLabel 0) and its show/hide toggle
// (VisibilityToggleContent 1), and the Cloud AI quota card (CommonUtilsKt.resolveCloudState, DrawCloudAiQuota).
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/** Runs a plain composable body on the composer a compiled lambda was handed. */
private fun runOn(composer: Any?, content: @Composable () -> Unit): Any {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    return Unit
}

/** kind 2: a provider row's click, which hands the row's provider [value] to the panel's [callback] (its onProviderChange). */
class SelectProviderAction(private val kind: Int, private val callback: Callback, private val value: Any?) : ValueProvider {
    override fun invoke(): Any? = callback.invoke(value)
}

/** kind 0: the key field's label, the text [label] (the panel's titleSlot). */
class FieldLabel(private val kind: Int, private val label: String) : ComposeContentAction {
    override fun invoke(first: Any?, second: Any?): Any = runOn(first) { Text(label) }
}

/** kind 1: the key field's trailing toggle, which flips [state] (the panel's trustAllState: the key shown in plain text). */
class VisibilityToggleContent(private val state: MutableState<Boolean>, private val kind: Int) : ComposeContentAction {
    override fun invoke(first: Any?, second: Any?): Any = runOn(first) {
        val shown = state.value
        IconButton(onClick = { state.value = !shown }) {
            Icon(VISIBILITY_ICON, contentDescription = if (shown) "隐藏 API Key" else "显示 API Key")
        }
    }

    private companion object {
        // The placeholder icon under its name.
        val VISIBILITY_ICON = placeholderIcon("Outlined.Visibility")
    }
}

/**
 * What the Cloud AI quota card shows for [snapshot] (CommonUtilsKt.resolveCloudState): offline, signed out or without the
 * entitlement there is nothing to refresh; otherwise the gateway's last status, its quota, or the refresh under way.
 */
fun cloudAiBenefit(snapshot: CloudAiSnapshot): BenefitPresentation {
    val status = snapshot.details
    return when {
        !snapshot.cloudOnline -> BenefitPresentation("Cloud 离线", "Cloud 离线模式下不可用", Tone.MUTED, null, false, false, false)
        snapshot.session == null -> BenefitPresentation("未登录", "请先登录 Cloud 账号", Tone.MUTED, null, false, false, false)
        !hasCloudAiAccess(snapshot.entitlement) ->
            BenefitPresentation("未开通", "Cloud 权益未开通或已到期", Tone.MUTED, null, false, false, false)
        snapshot.loading -> BenefitPresentation("正在读取 Cloud AI 状态", "Cloud AI", Tone.INFO, null, false, true, false)
        snapshot.error != null -> BenefitPresentation("读取失败", snapshot.error, Tone.MUTED, null, false, false, true)
        status == null -> BenefitPresentation("Cloud AI", "请刷新 Cloud AI 状态", Tone.MUTED, null, false, false, true)
        !status.available -> BenefitPresentation("暂不可用", status.reason ?: "Cloud AI 暂不可用", Tone.MUTED, status.quota, false, false, true)
        else -> BenefitPresentation("Cloud AI 可用", "模型：" + status.model, Tone.INFO, status.quota, snapshot.refreshRequested, false, true)
    }
}

/** The quota card (CommonUtilsKt.DrawCloudAiQuota): the remaining runs (or the state) and its detail, with the refresh. */
@Composable
fun CloudAiQuota(presentation: BenefitPresentation, modifier: Modifier, onRefresh: ValueProvider?) {
    val colors = ThemeLocal.tokens.current.colors
    val tone = if (presentation.tone == Tone.INFO) colors.accent else colors.textSecondary
    Row(modifier.testTag("ai-cloud-quota"), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Column(Modifier.weight(1f)) {
            Text(presentation.summaryText(), color = Color(tone.toULong()), style = MaterialTheme.typography.titleSmall)
            Text(presentation.detail, color = Color(colors.textSecondary.toULong()), style = MaterialTheme.typography.bodySmall)
        }
        if (presentation.loading) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
        if (onRefresh != null) {
            TextButton(onClick = { onRefresh.invoke() }, enabled = presentation.refreshEnabled && !presentation.loading) { Text("刷新") }
        }
    }
}
