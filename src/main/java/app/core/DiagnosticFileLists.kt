// The files under Moonraker's config and logs roots (server.files.list) that a diagnosis can read: the source catalog's listings; and the machine sections and file reads the diagnosis collector makes.
package app.core

import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.charset.CodingErrorAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** The files under the config root, read on the IO dispatcher. */
suspend fun MoonrakerClient.listConfigFiles(): List<FileEntry> = withContext(Dispatchers.IO) { listRoot("config") }

/** The files under the logs root (a blocking read: the caller picks the dispatcher). */
fun MoonrakerClient.listLogFiles(): List<FileEntry> = listRoot("logs")

private fun MoonrakerClient.listRoot(root: String): List<FileEntry> {
    val items = getJson("/server/files/list?root=$root", 1048576).optJSONArray("result") ?: return emptyList()
    return (0 until items.length()).mapNotNull { items.optJSONObject(it) }.map {
        val path = it.optString("path")
        FileEntry(path, path.substringAfterLast('/'), it.optLong("size"), (it.optDouble("modified") * 1000).toLong(), null, "", 0L)
    }
}

/** The printer's system information (machine.system_info). */
suspend fun MoonrakerClient.fetchSystemInfo(): MachineSystemInfoSnapshot = SystemInfoFetcher(this).fetch()

/** The printer's process and system stats (machine.proc_stats). */
suspend fun MoonrakerClient.fetchProcStats(): MachineStatsSnapshot = coroutineScope { runMachineDiagnostics(this@fetchProcStats) }

/** Moonraker's update status (machine.update.status): a version record for each entry of version_info, in its order, and its busy flag. */
fun MoonrakerClient.fetchUpdateStatus(): MachineUpdateStatus {
    val result = getJson("/machine/update/status", 1048576).optJSONObject("result") ?: JSONObject()
    val info = result.optJSONObject("version_info") ?: JSONObject()
    val read = JsonMapper(info, 3)
    return MachineUpdateStatus(info.keys().asSequence().mapNotNull { read.invoke(it) as SoftwareVersionInfo? }.toList(), result.optBoolean("busy"))
}

/** Downloads [path] under [root] into [output]: at most [sizeLimit] bytes, with [readTimeout] ms to wait for data. */
suspend fun MoonrakerClient.downloadFile(root: String, path: String, output: OutputStream, sizeLimit: Long, readTimeout: Int) =
    DownloadStream(sizeLimit, readTimeout, root, path, this, output).invoke()

/**
 * The end of a log under the logs root: the whole log is read (up to the 256 MiB a log download
 * allows) and its last 131072 bytes (128 KiB) kept; a character cut at the start is dropped.
 */
suspend fun MoonrakerClient.readLogTail(path: String, readTimeout: Int): LogTail {
    ProfileInstallerUtils.validateLogPath(path)
    val tail = TailStream(131072)
    downloadFile("logs", path, tail, 268435456L, readTimeout)
    val text = Charsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.IGNORE).onUnmappableCharacter(CodingErrorAction.IGNORE)
        .decode(ByteBuffer.wrap(tail.bytes())).toString()
    return LogTail(text, tail.size, tail.size > 131072L)
}

/** Keeps the last [capacity] bytes written to it and counts them all. */
private class TailStream(private val capacity: Int) : OutputStream() {
    private val buffer = ByteArray(capacity)
    var size = 0L
        private set

    override fun write(b: Int) {
        buffer[(size % capacity).toInt()] = b.toByte()
        size++
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
        for (i in off until off + len) write(b[i].toInt())
    }

    fun bytes(): ByteArray {
        if (size <= capacity) return buffer.copyOf(size.toInt())
        val start = (size % capacity).toInt()
        return buffer.copyOfRange(start, capacity) + buffer.copyOfRange(0, start)
    }
}
