/*
 * Builds a diagnostic catalog for a Moonraker connection. It fails unless machine diagnostics are
 * enabled. It takes a snapshot from startScan under the lock, then lists config and log files for
 * the features that the current state reports.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/** 读取机器快照，并按服务端能力列出可收集的配置与日志文件。 */
internal suspend fun Connection.collectLogsCoroutine(connection: MoonrakerClient): DiagnosticSourceCatalog {
    require(currentState().transportCapabilities.features.machineDiagnostics) { "当前 Moonraker 未启用机器诊断" }
    // 在锁内生成快照；最外层调用结束后把状态恢复为开始时的值
    val snapshot = synchronized(lock) {
        // depth counts nested entries under the lock. Only the outermost entry saves
        // stateFlow.value and writes it back, so a nested call cannot replace the saved value.
        val outermost = depth == 0
        if (outermost) {
            savedState = stateFlow.value
        }
        depth++
        try {
            startScan()
        } finally {
            // This runs in finally, so stateFlow gets its starting value back even when startScan
            // throws. For example, depth goes 0 to 1 and back to 0, and the saved value is written
            // once.
            depth--
            if (outermost) {
                val saved = requireNotNull(savedState)
                savedState = null
                stateFlow.update { saved }
            }
        }
    }
    val files = buildList {
        // Each feature flag is read from currentState() again, so listing follows the capabilities
        // at that moment.
        if (currentState().transportCapabilities.features.configRead) {
            for (cfg in connection.listConfigFiles()) {
                // Negative config sizes become 0, and the third argument is true only for
                // printer.cfg.
                add(
                    SourceFile(
                        FileRequest(SourceKind.CONFIG, cfg.path),
                        cfg.size.coerceAtLeast(0L),
                        cfg.name == "printer.cfg",
                    )
                )
            }
        }
        if (currentState().transportCapabilities.features.diagnosticLogs) {
            // Only log listing is moved to the IO dispatcher. Config listing runs in the caller's
            // context.
            val logList = withContext(Dispatchers.IO) { connection.listLogFiles() }
            for (file in logList) {
                add(
                    SourceFile(
                        FileRequest(SourceKind.LOG, file.path),
                        file.size,
                        file.name == "klippy.log" || file.name == "moonraker.log",
                    )
                )
            }
        }
    }
    return DiagnosticSourceCatalog(snapshot, files)
}
