// The printer page's AI tab: choose how diagnoses run (own provider or Cloud AI), describe a symptom, diagnose the printer's state, see the report and the Cloud AI quota.
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Prepares a diagnosis of the active printer's state with [symptom] for the active provider and
 * starts it (the scan the panel's button runs). The symptom is capped at 2 KiB as the report
 * builder caps it; the report sent holds the redacted symptom and the redacted state lines. A
 * failed precondition stops the scan with its message.
 */
fun AiDiagnosisManager.diagnose(symptom: String) {
    try {
        synchronized(lock) {
            require(symptom.toByteArray(Charsets.UTF_8).size <= 2048) { "问题描述不能超过 2 KiB" }
            val provider = checkNotNull(_activeConfig.value) { "请先配置 AI 供应商" }
            val target = checkNotNull(printer.acquireSession()) { "打印机未连接或不支持诊断" }
            selectTarget(target)
            val snapshot = printer.queryStatus()
            val redactor = Redactor()
            val redactedSymptom = redactor.redact(symptom)
            val redactedState = redactor.redact(machineSummary(snapshot))
            val content = JSONObject().put("symptom", redactedSymptom.text).put("machineSummary", redactedState.text).toString()
            val meta = ReportMetadata(
                provider.mode, providerLabel(provider), provider.model, emptyList(),
                content.toByteArray(Charsets.UTF_8).size.toLong(),
                redactedSymptom.replacementCount + redactedState.replacementCount, 0, 0,
            )
            val id = java.util.UUID.randomUUID().toString()
            preparedInput = ScanInput(target, provider.revision, snapshot.printerName, content, PreparedData(null, id, snapshot.printerName, meta))
        }
    } catch (error: Throwable) {
        _scanStatus.value = ScanStatus.Stopped(describeError(error))
        return
    }
    startScan()
}

/**
 * The provider form's "测试并保存": checks the draft (a blank key keeps the saved key), asks the
 * provider once with a short message, and only when it answers saves the config under its new
 * revision in the settings' key (SaveProviderSettingsAction's format), forgets the scan and makes
 * it the active custom provider. Any failure is thrown with its message and saves nothing.
 */
internal suspend fun saveProvider(manager: AiDiagnosisManager, store: ProviderSettingsStore, draft: AiProviderDraft) {
    manager.ensureProviderAllowed()
    val stored = buildProviderConfig(draft, manager.savedConfig?.apiKey)
    askCustomProvider(stored.config, stored.apiKey, "连接测试")
    // The first commit's save (SaveProviderSettingsAction): the checked config and key as JSON under the store's key,
    // written while holding the store (manager.settingsStore is store).
    val storedRef = kotlin.jvm.internal.Ref.ObjectRef<StoredProviderConfig>().apply { element = stored }
    withContext(Dispatchers.IO) { SaveProviderSettingsAction(manager, storedRef, null).r(Unit) }
    synchronized(manager.lock) {
        manager.savedConfig = stored
        manager.resetScan()
        manager.refreshActiveConfig()
    }
}

/** The printer's state as the diagnosis reads it: its states, messages, heaters and error, one a line. */
fun machineSummary(snapshot: PrinterSnapshot): String = buildString {
    append("state: ").append(snapshot.state).append(' ').append(snapshot.stateMessage).append('\n')
    append("klipper state: ").append(snapshot.klipperState).append(' ').append(snapshot.klipperStateMessage).append('\n')
    snapshot.printState?.let { append("print state: ").append(it).append('\n') }
    append("extruder temp: ").append(snapshot.nozzle.temperature).append(" target ").append(snapshot.nozzle.target).append('\n')
    append("bed temp: ").append(snapshot.bed.temperature).append(" target ").append(snapshot.bed.target).append('\n')
    snapshot.error?.let { append("error: ").append(it).append('\n') }
}.trim()

/**
 * The AI diagnosis panel over [manager]: the provider choice, the Cloud AI status and quota (for
 * the signed-in session and its entitlement; [online] is false in the local, offline sign-in),
 * the symptom, the diagnosis button and where the diagnosis stands or its report.
 */
@Composable
fun AiDiagnosisPanel(manager: AiDiagnosisManager, online: Boolean) {
    val client = manager.cloudClient
    val session = client?.authorizationFlow?.collectAsState()
    val entitlement = client?.deletionReceiptFlow?.collectAsState()
    LaunchedEffect(manager, online, session?.value, entitlement?.value) {
        manager.setPreferCloudPrinterModel(online)
        manager.updateCloudSession(session?.value, entitlement?.value)
    }
    val mode by manager.mode.collectAsState()
    val active by manager.activeConfig.collectAsState()
    val cloud by manager.cloudStatus.collectAsState()
    val scan by manager.scanStatus.collectAsState()
    val symptom = remember { mutableStateOf("") }
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("ai-panel"),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FilterChip(selected = mode == AiMode.CUSTOM, onClick = { manager.selectMode(AiMode.CUSTOM) }, label = { Text("自定义供应商") })
            FilterChip(selected = mode == AiMode.CLOUD, onClick = { manager.selectMode(AiMode.CLOUD) }, label = { Text("Cloud AI") })
        }
        Text("供应商：" + (active?.let { providerLabel(it) } ?: "未配置"))
        if (mode == AiMode.CLOUD) {
            val quota = cloud.details?.quota
            Row {
                Text(
                    when {
                        cloud.loading -> "正在读取 Cloud AI 状态"
                        cloud.error != null -> cloud.error!!
                        quota != null -> "剩余额度：" + quota.remaining + " / " + quota.limit
                        else -> manager._cloudStatusMessage.collectAsState().value
                    },
                    modifier = Modifier.weight(1f),
                )
                TextButton(onClick = { manager.refreshCloudStatus() }) { Text("刷新") }
            }
        }
        if (mode == AiMode.CUSTOM) ProviderForm(manager)
        OutlinedTextField(
            value = symptom.value,
            onValueChange = { symptom.value = it },
            label = { Text("问题描述") },
            modifier = Modifier.fillMaxWidth().testTag("ai-symptom"),
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button(onClick = { manager.diagnose(symptom.value) }, enabled = scan !is ScanStatus.Running) { Text("开始诊断") }
            if (scan is ScanStatus.Running) TextButton(onClick = { manager.stopScan() }) { Text("停止") }
        }
        when (val status = scan) {
            is ScanStatus.Idle -> Unit
            is ScanStatus.Running -> Text("正在诊断：" + status.label)
            is ScanStatus.Stopped -> Text(status.message)
            is ScanStatus.Cached -> Text(renderReportMarkdown(status.result.report), modifier = Modifier.testTag("ai-report"))
        }
    }
}

/** The custom provider's form: base URL, model and API key (blank keeps the saved key), tested and saved together. */
@Composable
private fun ProviderForm(manager: AiDiagnosisManager) {
    val saved = manager.customConfig.collectAsState().value
    val url = remember { mutableStateOf(saved?.baseUrl ?: "") }
    val model = remember { mutableStateOf(saved?.model ?: "") }
    val key = remember { mutableStateOf("") }
    val message = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    OutlinedTextField(url.value, { url.value = it }, Modifier.fillMaxWidth().testTag("ai-provider-url"), label = { Text("API 基础 URL") })
    OutlinedTextField(model.value, { model.value = it }, Modifier.fillMaxWidth().testTag("ai-provider-model"), label = { Text("模型") })
    OutlinedTextField(
        key.value, { key.value = it }, Modifier.fillMaxWidth().testTag("ai-provider-key"),
        label = { Text("API Key") }, visualTransformation = PasswordVisualTransformation(),
    )
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Button(onClick = {
            message.value = "正在测试连接"
            scope.launch {
                message.value = try {
                    manager.testAndSaveProvider(AiProviderDraft(url.value, model.value, key.value))
                    key.value = ""
                    "连接测试通过，配置已保存"
                } catch (e: kotlin.coroutines.cancellation.CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    describeError(e)
                }
            }
        }) { Text("测试并保存") }
        message.value?.let { Text(it) }
    }
}
