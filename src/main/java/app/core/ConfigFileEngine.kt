// The printer's config files (Moonraker's "config" root) as the config editor reads them: a directory listing, a file's contents with its hash.
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the config root of the printer that [connection] points at (its current baseUrl). The
 * repository's suspend blocks call it with their own continuation (fetchConfig, readConfig,
 * loadKey): each returns its value or the suspension marker and resumes the block later.
 */
class ConfigFileEngine(private val connection: Connection) {
    private fun client() = MoonrakerClient(connection.baseUrl)

    @Suppress("UNCHECKED_CAST")
    private fun run(continuation: Continuation<*>, block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    /** The config file at [path] as the editor opens it ([readFile]) for a caller's continuation; the value is the boxed Result. */
    fun fetchConfig(path: String, continuation: Continuation<*>): Any? = run(continuation) { runCatching { readFile(path) } }

    fun readConfig(root: String, path: String, continuation: Continuation<*>): Any? = run(continuation) { listDirectory(root, path) }

    fun loadKey(path: String, continuation: Continuation<*>): Any? = run(continuation) { readFile(path) }

    /** Lists the directory [path] of [root] ("" is the root itself): its folders and files. */
    suspend fun listDirectory(root: String, path: String): ConfigDirResult = withContext(Dispatchers.IO) { client().listDirectory(root, path) }

    /** Reads the config file at [path]: its UTF-8 text, size in bytes and SHA-256. */
    suspend fun readFile(path: String): FileInfo = withContext(Dispatchers.IO) {
        val http = client().openConnection2("/server/files/config/${PrinterStatusUtils.encodePath(path)}", "GET", null)
        // A refused read is turned into the server's error by the JSON reader, which throws it.
        if (http.responseCode !in 200..299) client().readJsonResponse(http, null)
        val bytes = http.inputStream.use { it.readBytes() }
        FileInfo(path, bytes.size, String(bytes, Charsets.UTF_8), DigestUtils.sha256Hex(bytes))
    }
}

/** The directory part of a config path ("" for a file at the root). */
fun parentPath(path: String): String = path.substringBeforeLast('/', "")
