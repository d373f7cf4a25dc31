/*
 * Lists the named directory under logs on the IO dispatcher. It first checks that the connection's
 * current transport features include diagnostic logs, and throws IllegalArgumentException when
 * they don't.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class LogDirectoryJob(
    private val scopedArg: MoonrakerClient,
    private val config: Connection,
    private val dirName: String,
) {
    suspend fun run(): Any? {
        if (!config.currentState().transportCapabilities.features.diagnosticLogs) {
            throw IllegalArgumentException("当前 Moonraker 未暴露日志目录")
        }
        return withContext(Dispatchers.IO) { scopedArg.listDirectory("logs", dirName) }
    }
}
