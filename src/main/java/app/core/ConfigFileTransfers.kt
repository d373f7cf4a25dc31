// The Moonraker client's file reads, writes and listings for a file root (the config editor's save goes through them).
package app.core

import java.io.IOException
import java.io.OutputStream
import java.util.UUID
import org.json.JSONObject

/**
 * Copies [path] of [root] into [out]; a file past [limit] bytes is refused (by its declared length,
 * else while reading). [readTimeout] is in ms, 0 waiting without limit.
 */
fun MoonrakerClient.readFileBounded(limit: Long, readTimeout: Int, root: String, path: String, out: OutputStream) {
    val http = openConnection2("/server/files/$root/${PrinterStatusUtils.encodePath(path)}", "GET", readTimeout)
    // A refused read is turned into the server's error by the JSON reader, which throws it.
    if (http.responseCode !in 200..299) readJsonResponse(http, null)
    if (http.contentLengthLong > limit) {
        http.disconnect()
        throw IOException("Moonraker response exceeds ${limit / 1_048_576} MiB")
    }
    http.inputStream.use { input ->
        val buffer = ByteArray(8192)
        var total = 0L
        while (true) {
            val read = input.read(buffer)
            if (read < 0) break
            total += read
            if (total > limit) throw IOException("Moonraker response exceeds ${limit / 1_048_576} MiB")
            out.write(buffer, 0, read)
        }
    }
}

/** Lists the directory [path] of [root] ("" is the root itself): its folders and files, and the root's permissions. */
fun MoonrakerClient.listDirectory(root: String, path: String): ConfigDirResult {
    val full = if (path.isEmpty()) root else "$root/$path"
    val result = getJson("/server/files/directory?path=${PrinterStatusUtils.encodeUrlComponentUnchecked(full)}&extended=true", null)
        .optJSONObject("result") ?: JSONObject()
    val entries = ArrayList<ConfigFile>()
    for ((key, isDirectory) in listOf("dirs" to true, "files" to false)) {
        val items = result.optJSONArray(key) ?: continue
        for (i in 0 until items.length()) {
            items.optJSONObject(i)?.let { PrinterStatusUtils.parseFileEntry(it, path, isDirectory) }?.let(entries::add)
        }
    }
    return ConfigDirResult(path, entries, FilePermissions(result.optJSONObject("root_info")?.optString("permissions").orEmpty()))
}

/** Uploads [content] as [name] into the directory [dir] of the config root, replacing a file of that name. */
fun MoonrakerClient.writeFile(dir: String, name: String, content: ByteArray) {
    val boundary = "----evdavia" + UUID.randomUUID().toString().replace("-", "")
    val head = StringBuilder()
    PrinterStatusUtils.appendFormField(head, boundary, "root", "config")
    if (dir.isNotEmpty()) PrinterStatusUtils.appendFormField(head, boundary, "path", dir)
    head.append("--").append(boundary).append("\r\n")
        .append("Content-Disposition: form-data; name=\"file\"; filename=\"").append(name).append("\"\r\n")
        .append("Content-Type: application/octet-stream\r\n\r\n")
    val http = openConnection2("/server/files/upload", "POST", null)
    http.doOutput = true
    http.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
    http.outputStream.use {
        it.write(head.toString().toByteArray(Charsets.UTF_8))
        it.write(content)
        it.write("\r\n--$boundary--\r\n".toByteArray(Charsets.UTF_8))
    }
    readJsonResponse(http, null)
}

/** The hash a loaded config file is kept with (SHA-256, hex), compared before it is overwritten. */
fun contentHash(bytes: ByteArray): String = DigestUtils.sha256Hex(bytes)

/** Moonraker's permissions string of a root or entry ("rw", "r"). */
class FilePermissions(@JvmField val value: String) {
    fun isWritable(): Boolean = value.contains('w')
}
