/*
 * Downloads a remote gcode path through a MoonrakerClient into a new temp file under the app cache
 * directory and returns that file.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class GcodeDownloader(
    private val url: String,
    private val host: Connection,
    private val progress: SearchWorkerConfig
) {
    suspend operator fun invoke(client: MoonrakerClient): File {
        validateFilePath(url, false)
        // require throws IllegalArgumentException when isGcodeFile rejects the path.
        require(isGcodeFile(url))
        val dir = File(host.appContext.cacheDir, "printdeck-downloads").apply { if(!exists() && !mkdirs()) error("无法创建下载缓存") }
        // The file is published to progress.currentFile before any bytes are written.
        val target = File.createTempFile("download-", ".gcode", dir).also { progress.currentFile = it }
        // DownloadStream gets a 1 GiB limit (1024 × 1024 × 1024), and use closes the stream even
        // when the download throws.
        target.outputStream().buffered().use { out ->
            withContext(Dispatchers.IO) { DownloadStream(1024L * 1024L * 1024L, 0, "gcodes", url, client, out).invoke() }
        }
        return target
    }
}
