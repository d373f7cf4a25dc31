/*
 * Downloads the named Moonraker log into a temporary file. It first refuses to run unless the
 * connection's status reports that log directories are exposed. It then creates a uniquely named
 * file under printdeck-downloads in the app cache directory and streams the log from the logs root
 * into it on the IO dispatcher.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.core.q00
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref

/** Downloads a Moonraker log into a temporary file in the cache directory. */
internal class DiagnosticLogContinuation(
    private val logName: String,
    private val context: Connection,
    private val holder: Ref.ObjectRef<Any?>,
) {
    suspend fun invoke(client: MoonrakerClient): File {
        if (!context.status().info.directories.logsExposed) {
            throw IllegalArgumentException("当前 Moonraker 未暴露日志目录")
        }
        q00.H(logName)
        val cacheDir = context.appContext.cacheDir
        val downloadDir = File(cacheDir, "printdeck-downloads")
        if (!downloadDir.exists() && !downloadDir.mkdirs()) {
            throw IllegalStateException("无法创建下载缓存")
        }
        val file = File.createTempFile("diagnostic-", ".log", downloadDir)
        // The file is stored in holder before any bytes arrive, so a caller can still find it if
        // the download throws; use closes the stream on either path.
        holder.element = file
        val stream = BufferedOutputStream(FileOutputStream(file), 8192)
        stream.use {
            withContext(Dispatchers.IO) {
                DownloadStream(268435456L, 0, "logs", logName, client, stream).invoke()
            }
        }
        return file
    }
}
