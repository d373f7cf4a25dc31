// The printer page's parts that PrinterComposables.printerScreen and its panels call: the bound printer's state, the page host, the page layout, the loads and the diagnostics panels' bodies (system info, process stats, temperatures, printer objects, the log browser).
@file:JvmName("PrinterScreenParts")

package app.core

import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.io.OutputStream
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.core.ThemeLocal.tokens as LocalAppTheme

/**
 * The printer the page is bound to: its id (the page's states are keyed on it), the operation the
 * page runs under ([session]; null while no printer is active), its name, when its status was last
 * observed, and what its Moonraker server offers.
 */
class PrinterBindingState(
    @JvmField val printer: String,
    @JvmField val session: PrinterOperationContext?,
    @JvmField val name: String,
    @JvmField val updatedAt: Long,
    @JvmField val server: PrinterServer,
)

/** What the bound printer's server offers, as the page reads it. */
class PrinterServer(@JvmField val features: PrinterServerFeatures)

/** The server's features the page checks: whether Moonraker exposes its read-only logs root. */
class PrinterServerFeatures(@JvmField val logsRootAvailable: Boolean)

/**
 * What the page's host adds to it: the camera entry in the page's header (the camera panel's) and
 * the AI tab's panel, each absent while its host offers none.
 */
class PrinterScreenHost(
    @JvmField val cameraEntry: (@Composable () -> Unit)? = null,
    @JvmField val aiPanel: (@Composable () -> Unit)? = null,
)

/**
 * The active printer's status as the log download reads it (DiagnosticLogContinuation): whether its
 * server exposes the logs directory, which the route's features say (diagnosticLogs).
 */
fun Connection.status(): PrinterServerStatus =
    PrinterServerStatus(ServerInfo(ServerDirectories(routeFeatures(currentState().transportCapabilities, manager?.capabilitiesState?.value)?.diagnosticLogs == true)))

/**
 * The features of the active printer's route: the session's capabilities, else those the connection
 * manager holds for its live transport (the server's own flags included).
 */
fun routeFeatures(session: TransportCapabilities?, live: TransportCapabilities?): PrinterFeatures? = (session ?: live)?.features

class PrinterServerStatus(@JvmField val info: ServerInfo)

class ServerInfo(@JvmField val directories: ServerDirectories)

class ServerDirectories(@JvmField val logsExposed: Boolean)

/** A log's loaded text, shown by the log browser (LogPickerContent reads it from the viewer's LoadState). */
class LogEntry(@JvmField val name: String, @JvmField val text: String)

/** A heater's reading: its object name, temperature and target. */
class HeaterReading(@JvmField val name: String, @JvmField val temperature: Double, @JvmField val target: Double)

/** The message shown for a failed load. */
fun errorMessage(error: Throwable): String = describeError(error)

/** The page's scroll position, kept across recompositions. */
@Composable
fun rememberScreenState(): ScrollState = rememberScrollState()

/** The page clips its scrolled content to the screen. */
fun Modifier.screenScroll(): Modifier = clipToBounds()

/** A panel's frame: the theme's surface with a rounded border. */
@Composable
fun Modifier.panelStyle(radius: Dp): Modifier {
    val colors = LocalAppTheme.current.colors
    val shape = RoundedCornerShape(radius)
    return fillMaxWidth()
        .heightIn(min = 64.dp)
        .clip(shape)
        .background(Color(colors.surface.toULong()))
        .border(BorderStroke(1.dp, Color(colors.border.toULong())), shape)
}

// ---- The page's loads.

/** Loads everything the page shows for the bound printer: system info, process stats and the logs. */
suspend fun refreshPrinterData(
    actions: PrinterActions,
    infoState: MutableState<LoadState>,
    tabState: MutableState<LoadState>,
    statusState: MutableState<LoadState>,
    printerState: PrinterBindingState,
    logsState: MutableState<LoadState>,
) {
    coroutineScope {
        launch { loadSystemInfo(actions, infoState) }
        launch { loadProcStats(actions, statusState) }
        launch { loadLogFiles(printerState, actions, logsState) }
    }
    // The tab's own data reloads with the tab (loadTabData); a refresh drops its stale message.
    if (tabState.value.message != null && tabState.value.data != null) {
        tabState.value = tabState.value.copy(message = null)
    }
}

/** Loads the data of the selected tab: the heaters on the overview, the printer's objects on the AI tab. */
suspend fun loadTabData(
    tab: MutableState<PrinterTab>,
    tabState: MutableState<LoadState>,
    actions: PrinterActions,
) {
    when (tab.value) {
        PrinterTab.Overview -> loadTemperatures(actions, tabState)
        PrinterTab.Ai -> loadPrinterObjects(actions, tabState)
    }
}

/**
 * Follows the printer's status updates: while the overview shows, a status update at least five
 * seconds after the last sample reloads the process stats (and the system info while none loaded).
 */
suspend fun syncOnUpdate(
    printerState: PrinterBindingState,
    lastUpdate: MutableLongState,
    tab: MutableState<PrinterTab>,
    actions: PrinterActions,
    infoState: MutableState<LoadState>,
    statusState: MutableState<LoadState>,
) {
    val updatedAt = printerState.updatedAt
    if (tab.value != PrinterTab.Overview || updatedAt - lastUpdate.longValue < 5000L) return
    lastUpdate.longValue = updatedAt
    if (infoState.value.data == null && !infoState.value.loading) loadSystemInfo(actions, infoState)
    if (!statusState.value.loading) loadProcStats(actions, statusState)
}

suspend fun loadProcStats(
    printerActions: PrinterActions,
    state: MutableState<LoadState>,
) {
    state.value = state.value.copy(loading = true)
    state.value = printerActions.fetchProcStats().fold(
        onSuccess = { LoadState(data = it) },
        onFailure = { LoadState(data = state.value.data, message = errorMessage(it)) },
    )
}

/** Keeps the selected log in step with a new listing: the same path's new entry, or none once it is gone. */
fun syncSelection(state: LoadState, selectedFile: MutableState<LogFile?>) {
    val files = state.data as? List<*> ?: return
    val selected = selectedFile.value ?: return
    selectedFile.value = files.filterIsInstance<LogFile>().firstOrNull { it.path == selected.path }
}

/** Loads the selected log's text (nothing while none is selected). */
suspend fun loadSelectedFile(
    selectedFile: MutableState<LogFile?>,
    fileContent: MutableState<LoadState>,
    printerActions: PrinterActions,
) {
    val file = selectedFile.value
    if (file == null) {
        fileContent.value = LoadState()
        return
    }
    fileContent.value = LoadState(loading = true)
    fileContent.value = printerActions.readLog(file).fold(
        onSuccess = { LoadState(data = it) },
        onFailure = { LoadState(message = errorMessage(it)) },
    )
}

/**
 * The document chosen for an export: the pending log (StateTask kind 12 set it when the export was
 * tapped) is downloaded in full and written to [uri]; the status line then says the log was saved,
 * or why not. No document (the picker cancelled) drops the pending export.
 */
fun saveExport(
    uri: Uri?,
    scope: CoroutineScope,
    printerActions: PrinterActions,
    pendingExport: MutableState<PendingDiagnosticLogDownload?>,
    exportStatus: MutableState<String?>,
) {
    val path = pendingExport.value?.entry?.path ?: return
    pendingExport.value = null
    if (uri == null) return
    scope.launch {
        exportStatus.value = printerActions.exportLog(path, uri).fold(
            onSuccess = { "日志已保存" },
            onFailure = { errorMessage(it) },
        )
    }
}

// ---- The page's requests, through the actions' session store (each a Result; cancellation is not caught).

private suspend fun <T> PrinterActions.request(block: suspend (MoonrakerClient) -> T): Result<T> = try {
    val operation = session
    // A page opened for another printer, or before a reconnect, sends nothing.
    if (operation != null && !connection.isCurrent(operation)) throw IllegalStateException("当前打印机已切换")
    Result.success(withContext(Dispatchers.IO) { block(MoonrakerClient(connection.baseUrl)) })
} catch (e: CancellationException) {
    throw e
} catch (e: Throwable) {
    Result.failure(e)
}

/** The printer's system information (machine.system_info). */
suspend fun PrinterActions.fetchSystemInfo(): Result<MachineSystemInfoSnapshot> = request { it.fetchSystemInfo() }

/** The printer's process and system stats (machine.proc_stats), through the guarded read (MachineDiagnosticsCheck). */
suspend fun PrinterActions.fetchProcStats(): Result<MachineStatsSnapshot> = request { it.MachineDiagnosticsCheck(connection) }

/** The logs under Moonraker's logs root, newest first. */
suspend fun PrinterActions.fetchLogFiles(): Result<List<LogFile>> = request { client ->
    val items = client.getJson("/server/files/list?root=logs", 1048576).optJSONArray("result")
    (0 until (items?.length() ?: 0)).mapNotNull { items!!.optJSONObject(it) }
        .sortedByDescending { it.optDouble("modified") }
        .map { LogFile(it.optString("path"), it.optString("path").substringAfterLast('/'), it.optLong("size")) }
}

/** The heaters' temperatures and targets. */
suspend fun PrinterActions.fetchTemperatures(): Result<List<HeaterReading>> = request { client ->
    val names = objectNames(client).filter { it == "heater_bed" || it.startsWith("extruder") || it.startsWith("heater_generic ") }
    if (names.isEmpty()) emptyList() else {
        val query = names.joinToString("&") { PrinterStatusUtils.encodeUrlComponentUnchecked(it) }
        val status = client.getJson("/printer/objects/query?$query", 1048576).optJSONObject("result")?.optJSONObject("status") ?: JSONObject()
        names.mapNotNull { name -> status.optJSONObject(name)?.let { HeaterReading(name, it.optDouble("temperature", 0.0), it.optDouble("target", 0.0)) } }
    }
}

/** The names of the printer's Klipper objects. */
suspend fun PrinterActions.fetchPrinterObjects(): Result<List<String>> = request { objectNames(it) }

private fun objectNames(client: MoonrakerClient): List<String> {
    val objects = client.getJson("/printer/objects/list", 1048576).optJSONObject("result")?.optJSONArray("objects")
    return (0 until (objects?.length() ?: 0)).map { objects!!.optString(it) }
}

/** A log's text for the viewer: at most 1 MiB, read from the logs root. */
suspend fun PrinterActions.readLog(file: LogFile): Result<LogEntry> = request { client ->
    val out = java.io.ByteArrayOutputStream()
    download(client, file.path, out, 1048576L)
    LogEntry(file.name, decodeUtf8(out.toByteArray()))
}

/**
 * Writes the log at [path] to the chosen document: the log is downloaded in full into the cache's
 * download folder (DiagnosticLogContinuation), then copied to [uri] while the page's printer is
 * still the active one (LogExportCoroutine); the downloaded copy is removed after.
 */
suspend fun PrinterActions.exportLog(path: String, uri: Uri): Result<Long> = request { client ->
    val holder = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
    try {
        val file = DiagnosticLogContinuation(path, connection, holder).invoke(client)
        val operation = session ?: connection.currentState().let { PrinterOperationContext(it.activePrinterId, it.operationGeneration) }
        val copy = LogExportCoroutine(connection, DiagnosticLogSource(operation.profileId, operation.generation), uri, file, null)
        @Suppress("UNCHECKED_CAST")
        coroutineScope { (copy as suspend CoroutineScope.() -> Any?).invoke(this) } as Long
    } finally {
        // The downloaded copy, if any, is deleted by DeleteFileContinuation.
        @Suppress("UNCHECKED_CAST")
        withContext(NonCancellable, DeleteFileContinuation(holder, null) as suspend CoroutineScope.() -> Any?)
    }
}

/** A log's text for the viewer: a log file of the logs root, at most 1 MiB. */
private suspend fun download(client: MoonrakerClient, path: String, out: OutputStream, limit: Long) {
    ProfileInstallerUtils.validateLogPath(path)
    DownloadStream(limit, 10000, "logs", path, client, out).invoke()
}

// ---- The page's layout.

/**
 * The page: a header (back, the printer's name, the camera entry, refresh), the tabs, and the
 * selected tab's panels; the overview shows the heaters, the system information, the process stats
 * and the log browser, the AI tab its host's panel and the printer's objects.
 */
@Composable
fun PrinterPageContent(
    screenState: ScrollState,
    host: PrinterScreenHost,
    onBack: () -> Unit,
    tab: MutableState<PrinterTab>,
    isExpanded: MutableState<Boolean>,
    printerState: PrinterBindingState,
    actions: PrinterActions,
    scope: CoroutineScope,
    logsState: MutableState<LoadState>,
    compact: Boolean,
    infoState: MutableState<LoadState>,
    tabState: MutableState<LoadState>,
    statusState: MutableState<LoadState>,
    refreshTrigger: MutableIntState,
) {
    val colors = LocalAppTheme.current.colors
    val edge = if (compact) 12.dp else 20.dp
    // The components' versions load with the page's other data, on each refresh.
    val updatesState = remember(printerState.printer) { mutableStateOf(LoadState()) }
    LaunchedEffect(printerState.printer, refreshTrigger.intValue) { loadUpdateStatus(actions, updatesState) }
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(screenState).padding(edge).testTag("printer-page"),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text("返回") }
            Text(
                text = printerState.name,
                modifier = Modifier.weight(1f),
                color = Color(colors.textPrimary.toULong()),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
            )
            host.cameraEntry?.invoke()
            TextButton(onClick = { refreshTrigger.intValue++ }) { Text("重新加载") }
        }
        TabRow(selectedTabIndex = tab.value.ordinal) {
            Tab(selected = tab.value == PrinterTab.Overview, onClick = { tab.value = PrinterTab.Overview }, text = { Text("概览") })
            Tab(selected = tab.value == PrinterTab.Ai, onClick = { tab.value = PrinterTab.Ai }, text = { Text("AI 诊断") })
        }
        when (tab.value) {
            PrinterTab.Overview -> {
                EmptyPanel(tabState.value, Modifier)
                InfoPanel(infoState.value, Modifier)
                ResultContent(updatesState.value, Modifier) { data -> UpdateStatusContent(data, colors) }
                // The process stats fold away on a compact screen until opened.
                if (compact && !isExpanded.value) {
                    TextButton(onClick = { isExpanded.value = true }) { Text("Moonraker 采样") }
                } else {
                    DetailPanel(statusState.value, Modifier)
                }
                // The log browser fills the height it is given (LogPickerContent's row and list fill their size), so
                // inside the scrolling page it gets a fixed one.
                PrinterDetailPanel(printerState, actions, logsState.value, { scope.launch { loadLogFiles(printerState, actions, logsState) } }, Modifier.height(480.dp))
            }
            PrinterTab.Ai -> {
                host.aiPanel?.invoke()
                ErrorPanel(tabState.value, Modifier)
            }
        }
    }
}

// ---- The panels' bodies.

@Composable
private fun Section(title: String, content: @Composable () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        SectionTitle(title)
        content()
    }
}

/** The heaters' readings (the overview's tab data). */
@Composable
fun EmptyPanelContent(data: Any) {
    val heaters = (data as? List<*>).orEmpty().filterIsInstance<HeaterReading>()
    Section("温度") {
        if (heaters.isEmpty()) PlainText("没有加热器")
        heaters.forEach { LabelValueRow(it.name, pageTemperature(it.temperature) + " / " + pageTemperature(it.target)) }
    }
}

/** The printer's Klipper objects (the AI tab's data). */
@Composable
fun ErrorPanelContent(data: Any) {
    val names = (data as? List<*>).orEmpty().map { it.toString() }
    Section("对象") {
        names.forEach { Text(it, fontSize = 12.sp) }
    }
}

/** The system information: the system, network interfaces, CAN interfaces and services. */
@Composable
fun InfoPanelContent(data: Any, colors: ThemeColors) {
    val info = data as MachineSystemInfoSnapshot
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        SectionTitle("系统")
        LabelValueRow("发行版", info.distribution.ifBlank { "unknown" })
        LabelValueRow("内核", info.kernelVersion.ifBlank { "unknown" })
        LabelValueRow("主机名", info.hostname.ifBlank { "unknown" })
        LabelValueRow("架构", info.architecture.ifBlank { "unknown" })
        LabelValueRow("CPU", info.cpuModel.ifBlank { "unknown" })
        LabelValueRow("核心", if (info.cpuBits > 0) "${info.cpuCount} × ${info.cpuBits} bit" else info.cpuCount.toString())
        LabelValueRow("虚拟化", listOf(info.virtualizationType, info.virtualizationIdentifier).filter { it.isNotBlank() }.joinToString(" ").ifBlank { "none" })
        LabelValueRow("磁盘", info.diskUsage?.let { pageBytes(it.total - it.free) + " / " + pageBytes(it.total) } ?: "unknown")
        SectionTitle("网络")
        if (info.networks.isEmpty()) PlainText("没有网络接口信息")
        DetailRows(info.networks, 2)
        SectionTitle("CAN")
        if (info.canInterfaces.isEmpty()) PlainText("没有 CAN 接口信息")
        DetailRows(info.canInterfaces, 3)
        SectionTitle("服务状态")
        if (info.services.isEmpty()) PlainText("没有可用服务信息")
        info.services.forEach {
            val service = it as ServiceState
            LabelValueRow(service.name, service.activeState + " / " + service.subState, service.activeState == "active")
        }
    }
}

/**
 * The components Moonraker's update manager reports (组件版本), as the lazy list of the first commit's update panel lays
 * them out: the header (OptionSet.componentVersionItem, DiagnosticItemContent kind 13), the note while Moonraker works
 * on an update (ComposeLambdaWrapper2 kind 3), the empty line (kind 14) when it names none, then a row per component:
 * its version, and the version it can update to.
 */
@Composable
private fun UpdateStatusContent(data: Any, colors: ThemeColors) {
    val status = data as MachineUpdateStatus
    val busyNote = remember(colors) { ComposeLambdaWrapper2(colors, 3) }
    LazyColumn(Modifier.fillMaxWidth().heightIn(max = 320.dp).padding(16.dp)) {
        item { OptionSet.componentVersionItem.invoke(this, currentComposer, 0) }
        if (status.busy) item { busyNote.invoke(this, currentComposer, 0) }
        if (status.components.isEmpty()) item { OptionSet.noUpdateManagerInfoItem.invoke(this, currentComposer, 0) }
        items(status.components.size) { index ->
            val component = status.components[index]
            val version = component.version.ifBlank { "-" }
            LabelValueRow(component.name, if (component.updateAvailable) "$version → ${component.remoteVersion}" else version)
        }
    }
}

/** Loads Moonraker's update status into [state], keeping what was shown when the load fails. */
suspend fun loadUpdateStatus(actions: PrinterActions, state: MutableState<LoadState>) {
    state.value = state.value.copy(loading = true)
    state.value = actions.request { it.fetchUpdateStatus() }.fold(
        onSuccess = { LoadState(data = it) },
        onFailure = { LoadState(data = state.value.data, message = errorMessage(it)) },
    )
}

/** The process stats: the current load, each core, the network traffic and Moonraker's samples. */
@Composable
fun DetailPanelContent(data: Any, colors: ThemeColors) {
    val stats = data as MachineStatsSnapshot
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        SectionTitle("当前负载")
        LabelValueRow("CPU", stats.systemCpuPercent?.let { pagePercent(it) } ?: "-")
        LabelValueRow("CPU 温度", stats.cpuTemperatureCelsius?.let { pageTemperature(it) } ?: "-")
        LabelValueRow("内存", if (stats.memoryUsedBytes != null && stats.memoryTotalBytes != null) pageBytes(stats.memoryUsedBytes) + " / " + pageBytes(stats.memoryTotalBytes) else "-")
        LabelValueRow("运行时间", stats.uptimeSeconds?.let { pageDuration(it) } ?: "-")
        LabelValueRow("WebSocket", stats.websocketConnections?.toString() ?: "-")
        if (!stats.throttledMessage.isNullOrBlank()) LabelValueRow("节流", stats.throttledMessage, stats.throttledFlags == 0)
        if (stats.perCpuPercent.isNotEmpty()) {
            SectionTitle("各核心")
            DetailRows(stats.perCpuPercent.toSortedMap(compareBy { it.toString() }).entries.toList(), 0)
        }
        SectionTitle("网络流量")
        if (stats.networks.isEmpty()) PlainText("没有网络统计")
        DetailRows(stats.networks, 1)
        SectionTitle("Moonraker 采样")
        if (stats.samples.isEmpty()) PlainText("没有进程采样")
        // The newest sample first.
        stats.samples.asReversed().take(10).forEach { sample ->
            val value = sample as MachineProcessSample
            LabelValueRow(
                pageTimeOfDay(value.timeSeconds),
                listOfNotNull(value.cpuPercent?.let { pagePercent(it) }, value.memoryBytes?.let { pageBytes(it) }).joinToString(" · "),
            )
        }
    }
}

/**
 * A section's rows: the item content DetailRowRenderer of [kind] (0 a core's load "name x%", 1 a network's
 * traffic "RX · TX" with its error / drop count, 2 a network interface's MAC and addresses, 3 a CAN interface's driver,
 * bitrate and queue length) over [list], in a lazy list; inside the scrolling page it is bounded in height.
 */
@Composable
private fun DetailRows(list: List<*>, kind: Int) {
    val rows = remember(list, kind) { DetailRowRenderer(kind, list) }
    LazyColumn(Modifier.fillMaxWidth().heightIn(max = 320.dp)) {
        items(list.size) { index -> rows.invoke(this, index, currentComposer, 0) }
    }
}

/**
 * The log browser's file list (LogPickerContent kind 1's LazyColumn content): a row per log, drawn by the
 * item content ComposeLambda kind 1 (the file's icon, name and size, the selected one tinted; a tap selects the log through
 * DeferredAction2 kind 6).
 */
class LogFileListContent(private val files: List<*>, private val colors: ThemeColors, private val selected: MutableState<*>) : Callback {
    override fun invoke(value: Any?): Any? {
        val rows = ComposeLambda(files, colors, selected)
        (value as LazyListScope).items(files.size) { index -> rows.invoke(this, index, currentComposer, 0) }
        return Unit
    }
}

/** The selected log's lines in the viewer (LogLinesContent), each in the text colour. */
@Composable
fun LogLines(lines: List<*>, colors: ThemeColors) {
    Column {
        lines.forEach { line ->
            Text(line.toString(), color = Color(colors.textPrimary.toULong()), fontSize = 11.sp)
        }
    }
}

private fun pagePercent(value: Double): String = String.format(Locale.ROOT, "%.1f%%", value)

private fun pageTemperature(value: Double): String = String.format(Locale.ROOT, "%.1f°C", value)

private fun pageDuration(seconds: Double): String {
    val total = seconds.toLong()
    return String.format(Locale.ROOT, "%d:%02d:%02d", total / 3600, total % 3600 / 60, total % 60)
}

/** The time of day (HH:mm:ss, this device's zone) of a moment given in seconds since the epoch. */
private fun pageTimeOfDay(epochSeconds: Double): String =
    java.time.format.DateTimeFormatter.ofPattern("HH:mm:ss", Locale.ROOT)
        .format(java.time.Instant.ofEpochMilli((epochSeconds * 1000).toLong()).atZone(java.time.ZoneId.systemDefault()))

private fun pageBytes(bytes: Long): String = when {
    bytes >= 1L shl 30 -> String.format(Locale.ROOT, "%.1f GiB", bytes / (1024.0 * 1024 * 1024))
    bytes >= 1L shl 20 -> String.format(Locale.ROOT, "%.1f MiB", bytes / (1024.0 * 1024))
    bytes >= 1L shl 10 -> String.format(Locale.ROOT, "%.1f KiB", bytes / 1024.0)
    else -> "$bytes B"
}
