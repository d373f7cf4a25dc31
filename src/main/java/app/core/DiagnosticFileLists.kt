// The files under Moonraker's config and logs roots (server.files.list) that a diagnosis can read: the source catalog's listings.
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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
