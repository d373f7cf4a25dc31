// The settings AI rows (the side panel that SidePanelContent lays out through Coroutines.renderSidePanel), written plainly from that caller: the diagnosis mode, the Cloud AI status with its refresh, the custom provider's form with test-and-save and clear, the setup state, and close.
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

/**
 * The AI rows for [mode]: CLOUD shows the Cloud AI status of [cloud] and its refresh, CUSTOM the
 * provider form (filled from [draft]; a blank key keeps the stored one) whose test-and-save hands
 * an [AiProviderDraft] to [testAndSaveProvider]. [status] tells whether a setup step runs and its
 * message or error; [footerHeight] (dp) is left free below the rows for the panel's footer.
 */
@Composable
fun AiSettingsRows(
    mode: AiMode,
    status: AiProviderSetupState,
    onClose: () -> Any?,
    clearProvider: () -> Any?,
    testAndSaveProvider: (Any?) -> Any?,
    footerHeight: Float,
    modifier: Modifier,
    draft: AiProviderDraft?,
    cloud: CloudState?,
    selectMode: (Any?) -> Any?,
    refreshCloudStatus: () -> Any?,
) {
    Column(modifier.testTag("settings-ai-rows"), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FilterChip(selected = mode == AiMode.CLOUD, onClick = { selectMode(AiMode.CLOUD) }, enabled = !status.busy,
                label = { Text("Cloud AI") })
            FilterChip(selected = mode == AiMode.CUSTOM, onClick = { selectMode(AiMode.CUSTOM) }, enabled = !status.busy,
                label = { Text("自定义供应商") })
        }
        if (mode == AiMode.CLOUD) {
            Row {
                Text((cloud?.let { cloudStatusText(it) }) ?: "Cloud AI", Modifier.weight(1f))
                TextButton(onClick = { refreshCloudStatus() }, enabled = !status.busy) { Text("刷新") }
            }
        } else {
            val url = remember(draft) { mutableStateOf(draft?.url ?: "") }
            val model = remember(draft) { mutableStateOf(draft?.model ?: "") }
            val key = remember(draft) { mutableStateOf(draft?.apiKey ?: "") }
            OutlinedTextField(url.value, { url.value = it }, Modifier.fillMaxWidth().testTag("settings-ai-url"),
                enabled = !status.busy, label = { Text("API 基础 URL") })
            OutlinedTextField(model.value, { model.value = it }, Modifier.fillMaxWidth().testTag("settings-ai-model"),
                enabled = !status.busy, label = { Text("模型") })
            OutlinedTextField(key.value, { key.value = it }, Modifier.fillMaxWidth().testTag("settings-ai-key"),
                enabled = !status.busy, label = { Text("API Key") }, visualTransformation = PasswordVisualTransformation())
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = { testAndSaveProvider(AiProviderDraft(url.value, model.value, key.value)) }, enabled = !status.busy) {
                    Text("测试并保存")
                }
                TextButton(onClick = { clearProvider() }, enabled = !status.busy) { Text("清除配置") }
            }
        }
        if (status.busy) CircularProgressIndicator()
        status.message?.let { Text(it) }
        status.error?.let { Text(it, Modifier.testTag("settings-ai-error")) }
        TextButton(onClick = { onClose() }) { Text("关闭") }
        Spacer(Modifier.height(footerHeight.dp))
    }
}
