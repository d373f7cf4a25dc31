/*
 * Gathers a diagnostics bundle from a Moonraker client for a fixed set of requested config and log
 * files. collect first checks feature flags, the request count and each path, and only then
 * touches the network. It takes a scan snapshot and the active printer's name under the owner's
 * state lock, fetches three machine endpoints, and lists the config and log directories only when
 * some request needs them. Endpoint and per-file failures become FileProblem warnings rather than
 * aborting, while coroutine cancellation is always rethrown.
 */
package app.core

import java.io.ByteArrayOutputStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

class DiagnosticsCollector(private val owner: Connection, private val files: Collection<FileRequest>) {

    suspend fun collect(client: MoonrakerClient): DiagnosticsResult {
        // The same list drives validation, reading and requestedFiles, so all three see the
        // requests in one order.
        val requests = files.toList()
        // A failed require throws IllegalArgumentException before any client call, so a bad batch
        // collects nothing.
        require(owner.currentState().transportCapabilities.features.machineDiagnostics) { "当前 Moonraker 未启用机器诊断" }
        // Nine requests fail here even if each one is individually valid.
        require(requests.size <= 8) { "一次最多选择 8 个文件" }
        requests.forEach { request ->
            when (request.kind) {
                SourceKind.CONFIG -> {
                    require(owner.currentState().transportCapabilities.features.configRead) { "当前 Moonraker 未暴露 config 根目录" }
                    require(isCfgFile(request.path)) { "AI 诊断只读取安全相对路径下的 .cfg 文件" }
                }
                SourceKind.LOG -> {
                    require(owner.currentState().transportCapabilities.features.diagnosticLogs) { "当前 Moonraker 未暴露 logs 根目录" }
                    // Log paths go through validateLogPath instead of the .cfg check used for
                    // config files.
                    ProfileInstallerUtils.validateLogPath(request.path)
                }
            }
        }
        // startScan runs inside withStateLock, so it runs under the owner's lock with depth
        // tracking.
        val snapshot = withStateLock { owner.startScan() }
        // The label the request is collected under: the active printer's name.
        val rootPath = withStateLock { owner.currentState().let { state -> state.printerProfiles.filterIsInstance<AgentConfig>().firstOrNull { it.id == state.activePrinterId }?.name.orEmpty() } }
        val warnings = mutableListOf<FileProblem>()
        // Each endpoint runs on its own. A failure yields null plus a warning keyed by the
        // endpoint path, and the next endpoint still runs.
        val systemInfo = collectInto(warnings, "machine/system_info") { client.fetchSystemInfo() }
        val stats = collectInto(warnings, "machine/proc_stats") { client.fetchProcStats() }
        val updateStatus = collectInto(warnings, "machine/update/status") { client.fetchUpdateStatus() }
        // associateBy keys listings by path. If a path appears twice, the last entry wins.
        val configByPath = if (requests.any { it.kind == SourceKind.CONFIG }) client.listConfigFiles().associateBy { it.path } else emptyMap()
        val logByPath = if (requests.any { it.kind == SourceKind.LOG }) client.listLogFiles().associateBy { it.path } else emptyMap()
        val contents = mutableListOf<DiagnosticSourceContent>()
        requests.forEach { request ->
            when (request.kind) {
                SourceKind.CONFIG -> {
                    val entry = configByPath[request.path]
                    // Lookup uses request.path, while warnings are reported under
                    // request.relativePath.
                    if (entry == null) warnings += FileProblem(request.relativePath, "文件不存在")
                    else if (entry.size > 131072L) warnings += FileProblem(request.relativePath, "文件超过 128 KiB")
                    else {
                        val stream = ByteArrayOutputStream()
                        val bytes = try {
                            // The 131072-byte cap is checked against the listed size first, so a
                            // listed 200000-byte file is never downloaded.
                            client.downloadFile("config", request.path, stream, 131072L, 10000)
                            stream.toByteArray()
                        } catch (error: CancellationException) {
                            throw error
                        } catch (error: Throwable) {
                            warnings += FileProblem(request.relativePath, "读取失败")
                            null
                        }
                        if (bytes != null) {
                            // runCatching turns a decoding exception into null, which is reported
                            // as invalid UTF-8 text.
                            val text = runCatching { decodeUtf8(bytes) }.getOrNull()
                            // Size is the downloaded byte count, and truncated is false because
                            // the full file was read.
                            if (text != null) contents += DiagnosticSourceContent(request, text, bytes.size.toLong(), false)
                            else warnings += FileProblem(request.relativePath, "不是有效 UTF-8 文本")
                        }
                    }
                }
                SourceKind.LOG -> {
                    if (logByPath[request.path] != null) {
                        val tail = try {
                            // Logs are read as a tail, so size and the truncated flag come from
                            // the tail result.
                            client.readLogTail(request.path, 10000)
                        } catch (error: CancellationException) {
                            throw error
                        } catch (error: Throwable) {
                            warnings += FileProblem(request.relativePath, "读取失败")
                            null
                        }
                        if (tail != null) contents += DiagnosticSourceContent(request, tail.text, tail.size, tail.truncated)
                    } else {
                        warnings += FileProblem(request.relativePath, "文件不存在")
                    }
                }
            }
        }
        return DiagnosticsResult(
            snapshot = snapshot,
            rootPath = rootPath,
            machineSystemInfo = systemInfo,
            procStats = stats,
            updateStatus = updateStatus,
            requestedFiles = requests.map(FileRequest::relativePath),
            contents = contents,
            warnings = warnings,
        )
    }

    // Runs block under the owner's state lock; the outermost call writes the held state back to the flow.
    private inline fun <T> withStateLock(block: () -> T): T =
        synchronized(owner.lock) {
            // depth tracks nesting. Only the outermost call captures savedState and writes it
            // back.
            val outermost = owner.depth == 0
            if (outermost) {
                owner.savedState = owner.stateFlow.value
            }
            owner.depth++
            try {
                block()
            } finally {
                owner.depth--
                if (outermost) {
                    // requireNotNull throws if savedState was cleared while the outermost call
                    // held it.
                    val saved = requireNotNull(owner.savedState)
                    owner.savedState = null
                    // This runs in finally, so the write-back happens even when block throws.
                    owner.stateFlow.update { saved }
                }
            }
        }

    /**
     * Endpoint fetches use the same policy as file reads: cancellation is rethrown, and any other
     * error becomes a warning and null.
     */
    private suspend fun <T> collectInto(warnings: MutableList<FileProblem>, path: String, block: suspend () -> T): T? =
        try {
            block()
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            warnings += FileProblem(path, "读取失败")
            null
        }
}
