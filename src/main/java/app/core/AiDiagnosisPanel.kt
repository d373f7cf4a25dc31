// The printer page's AI tab: choose how diagnoses run (own provider or Cloud AI), describe a symptom, diagnose the printer's state, see the report and save it, and the Cloud AI quota.
package app.core

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Collects a diagnosis of the active printer with [symptom] for the active provider and starts it
 * (the scan the panel's button runs): DiagnosticsCollector reads the machine's system info, process
 * stats and update status (no files are chosen here) and DiagnosticReportBuilder makes the request
 * of it, whose local body goes to a custom provider and whose payload to Cloud AI. A failed
 * precondition, collection or build stops the scan with its message.
 */
fun AiDiagnosisManager.diagnose(symptom: String) {
    val provider = try {
        synchronized(lock) {
            val provider = checkNotNull(_activeConfig.value) { "请先配置 AI 供应商" }
            checkNotNull(printer.acquireSession()) { "打印机未连接或不支持诊断" }
            provider
        }
    } catch (error: Throwable) {
        _scanStatus.value = ScanStatus.Stopped(describeError(error))
        return
    }
    scope.launch {
        try {
            val connection = printer.engine
            val result = withContext(Dispatchers.IO) { DiagnosticsCollector(connection, emptyList()).collect(MoonrakerClient(connection.baseUrl)) }
            val holder = Ref.ObjectRef<AiProviderConfig>().apply { element = provider }
            @Suppress("UNCHECKED_CAST")
            val request = coroutineScope { (DiagnosticReportBuilder(result, symptom, holder, null) as suspend CoroutineScope.() -> Any?).invoke(this) } as AiDiagnosticRequest
            val summary = request.summary
            val meta = ReportMetadata(
                summary.mode, summary.providerLabel, summary.model, summary.files,
                summary.requestSize.toLong(), summary.redactions, summary.omitted, summary.problems,
            )
            synchronized(lock) {
                selectTarget(request.target)
                val content = request.cloudPayload ?: request.content
                preparedInput = ScanInput(request.target, request.revision, request.label, content, PreparedData(null, java.util.UUID.randomUUID().toString(), request.label, meta))
            }
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            throw e
        } catch (error: Throwable) {
            _scanStatus.value = ScanStatus.Stopped(describeError(error))
            return@launch
        }
        startScan()
    }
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
    // The save (SaveProviderSettingsAction): the checked config and key as JSON under the store's key,
    // written while holding the store (manager.settingsStore is store).
    val storedRef = kotlin.jvm.internal.Ref.ObjectRef<StoredProviderConfig>().apply { element = stored }
    withContext(Dispatchers.IO) { SaveProviderSettingsAction(manager, storedRef, null).r(Unit) }
    synchronized(manager.lock) {
        manager.savedConfig = stored
        manager.resetScan()
        manager.refreshActiveConfig()
    }
}

/**
 * The AI diagnosis panel over [manager]: the provider choice, the Cloud AI status and quota (for
 * the signed-in session and its entitlement; [online] is false in the local, offline sign-in),
 * the symptom, the action row (DiagnosticReportCard) and where the diagnosis stands or its report.
 */
@Composable
fun AiDiagnosisPanel(manager: AiDiagnosisManager, online: Boolean) {
    // The session and its entitlement reach the manager from the view model (PairingSuspendLambda's pair).
    LaunchedEffect(manager, online) {
        manager.setPreferCloudPrinterModel(online)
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
        // The symptom field is the list item DiagnosticSymptomContent (kind 1: 问题描述（可选）, two to
        // three lines, tagged "ai-diagnostic-symptom"); its flag (restored as `enabled`) turns the field off, so it is
        // the running scan. Its item scope is the real one of a lazy column, bounded here since the page scrolls.
        val symptomItem = DiagnosticSymptomContent(scan is ScanStatus.Running, symptom.value, Callback { symptom.value = it as String }, 1)
        LazyColumn(Modifier.fillMaxWidth().heightIn(max = 240.dp)) {
            item { symptomItem.invoke(this, currentComposer, 0) }
        }
        // The action row DiagnosticReportCard (its button kind): 查看报告 once a report exists, which shows
        // it, and 准备诊断 (the diagnosis above), or, while a Cloud task is on record, 查询处理状态, the scan again, which
        // asks Cloud AI for that task (aiRequestSuspend).
        val reportShown = remember(scan) { mutableStateOf(false) }
        // The shown report's save (DispatchingTask kind 1): the system's document picker for a new Markdown file, into
        // which UriTextWriter writes the report; a picker left without a document writes nothing, a failed write says why.
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val saveError = remember(scan) { mutableStateOf<String?>(null) }
        val report = (scan as? ScanStatus.Cached)?.result?.report
        val exporter = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("text/markdown")) { uri ->
            if (uri != null && report != null) {
                scope.launch {
                    saveError.value = try {
                        @Suppress("UNCHECKED_CAST")
                        withContext(Dispatchers.IO) { (UriTextWriter(context, uri, report, null) as suspend CoroutineScope.() -> Any?).invoke(this) }
                        null
                    } catch (e: kotlin.coroutines.cancellation.CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        describeError(e)
                    }
                }
            }
        }
        val query = (scan as? ScanStatus.Stopped)?.canQuery == true
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            DiagnosticReportCard(
                scan is ScanStatus.Cached, ValueProvider { reportShown.value = true; Unit }, query,
                ValueProvider { if (query) manager.startScan() else manager.diagnose(symptom.value) }, scan !is ScanStatus.Running,
            ).invoke(currentComposer, 0)
            if (scan is ScanStatus.Running) TextButton(onClick = { manager.stopScan() }) { Text("停止") }
        }
        when (val status = scan) {
            is ScanStatus.Idle -> Unit
            is ScanStatus.Running -> Text("正在诊断：" + status.label)
            is ScanStatus.Stopped -> Text(status.message)
            is ScanStatus.Cached -> if (reportShown.value) {
                Text(renderReportMarkdown(status.result.report), modifier = Modifier.testTag("ai-report"))
                TextButton(onClick = { DispatchingTask(1, exporter).invoke() }, modifier = Modifier.testTag("ai-report-save")) { Text("保存报告") }
                saveError.value?.let { Text(it) }
            }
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
