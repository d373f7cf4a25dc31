/*
 * Wraps a printer's HTTP API (Moonraker) around HttpURLConnection: blocking helpers open the
 * connection, send a JSON body if there is one, and parse the reply, while the suspend methods
 * move that work onto Dispatchers.IO. loadEntry runs one load at a time through a Mutex and keeps
 * its cached and fallback settings under stateLock. A generation counter lets reset() throw away
 * loads that were already running. File metadata is cached per FileMetadataCacheKey, and each path
 * has a version that invalidate() bumps so older fetches are not stored. Spoolman calls go through
 * the server's proxy endpoint only after their method and path pass checks.
 */
package app.core

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import app.core.PrinterStatusUtils.joinUrl
import app.core.PrinterStatusUtils.optFiniteDouble
import app.core.PrinterStatusUtils.optStringOrDefault
import app.core.PrinterStatusUtils.resolveUrl
import org.json.JSONArray
import org.json.JSONObject

class MoonrakerClient(baseUrl: String) {
    private val baseUrl = baseUrl.trim()
    /**
     * Time source in epoch milliseconds, read by loadEntry to start and check the 30 s fallback
     * window.
     */
    private val clock: () -> Long = System::currentTimeMillis
    /**
     * Held by loadEntry for a whole load, network call included, so a caller that waits then finds
     * the result the first caller cached.
     */
    private val mutex = Mutex()
    /**
     * Guards generation, cachedEntry, lastGoodEntry, fallbackExpiresAt and trackedFileIds; every
     * read and write of them below runs inside synchronized(stateLock).
     */
    @JvmField internal val stateLock = Object()
    /**
     * Bumped by reset(). loadEntry saves it before loading and drops its result if the value
     * changed in the meantime.
     */
    private var generation = 0L
    /**
     * Authoritative settings, served without expiry until reset() clears them.
     */
    private var cachedEntry: ConnectionSettings? = null
    /**
     * Non-authoritative settings, served only while clock() is below fallbackExpiresAt.
     */
    private var lastGoodEntry: ConnectionSettings? = null
    private var fallbackExpiresAt = 0L
    /**
     * Object names passed to loadFileStatus on the next load. Fan object names from partial
     * results are added here; an authoritative load or reset() empties it.
     */
    private var trackedFileIds: Set<String> = emptySet()
    /**
     * Holds the metadata entries and per-path versions; every access below synchronizes on this
     * cache object itself.
     */
    private val metadataCache = MetadataCache(1)
    /**
     * Guards fileOperationsVersion and fileVersions, which invalidate() bumps together.
     */
    private val fileOperationsLock = Object()
    private var fileOperationsVersion = 0L
    private var fileVersions: Map<String, Long> = emptyMap()
    /** Metadata cache keys (modified, size, path) of files by path, read under stateLock; a path not here uses the (0, 0) key. */
    @JvmField internal val fileKeys: MutableMap<String, FileMetadataCacheKey> = HashMap()

    /**
     * Returns a mutable set so loadFileStatus can add the tracked names to it in place.
     */
    suspend fun loadKnownIds(): MutableSet<String> = withContext(Dispatchers.IO) { knownIdsLoader(this@MoonrakerClient) }

    /**
     * Queries the config file settings once. Any failure other than cancellation leaves settings
     * null, so the result is built from the names alone and nothing is thrown.
     */
    suspend fun loadFileStatus(files: Set<String>): HeaterConfigurationLoadResult {
        val objectNames = loadKnownIds()
        objectNames.addAll(files)
        var settings: JSONObject? = null
        try {
            settings = getJson("/printer/objects/query?configfile=settings", null).optJSONObject("result")
                ?.optJSONObject("status")?.optJSONObject("configfile")?.optJSONObject("settings")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Without the config file settings the result is built from the object names alone.
        }
        return buildHeaterConfigurationResult(objectNames, settings, files)
    }

    /**
     * Example: SPOOL, field NAME, search " PLA ", allowArchived false, sort "id", limit 50, offset
     * 0 gives "/v1/spool?filament_name=PLA&allow_archived=false&sort=id&limit=50&offset=0", with
     * each value passed through encodeUrlComponentUnchecked.
     */
    fun buildListPath(kind: RelationResource, query: SpoolmanListQuery): String {
        val p = when (kind) {
            RelationResource.SPOOL -> "/v1/spool"
            RelationResource.FILAMENT -> "/v1/filament"
            RelationResource.VENDOR -> "/v1/vendor"
        }
        // Chooses which query parameter the search text filters on. Pairs not listed, such as
        // VENDOR with MATERIAL, search on "name".
        val specialField = when (kind to query.field) {
            RelationResource.SPOOL to SortField.NAME -> "filament_name"
            RelationResource.SPOOL to SortField.MATERIAL -> "filament_material"
            RelationResource.SPOOL to SortField.VENDOR_NAME -> "vendor_name"
            RelationResource.SPOOL to SortField.LOT_NUMBER -> "lot_nr"
            RelationResource.SPOOL to SortField.LOCATION -> "location"
            RelationResource.FILAMENT to SortField.VENDOR_NAME -> "vendor_name"
            RelationResource.FILAMENT to SortField.MATERIAL -> "material"
            RelationResource.FILAMENT to SortField.ARTICLE_NUMBER -> "article_number"
            RelationResource.FILAMENT to SortField.EXTERNAL_ID -> "external_id"
            RelationResource.VENDOR to SortField.EXTERNAL_ID -> "external_id"
            else -> "name"
        }
        val params = mutableListOf<Pair<String, String>>()
        val search = query.search.trim()
        // A blank or whitespace-only search adds no filter parameter at all.
        if (search.isNotEmpty()) params += specialField to search
        // allow_archived is sent only for spools; filament and vendor lists never get it.
        if (kind == RelationResource.SPOOL) params += "allow_archived" to query.allowArchived.toString()
        params += "sort" to query.sort
        params += "limit" to query.limit.toString()
        params += "offset" to query.offset.toString()
        // Only the values are encoded; the keys are literals taken from the code above.
        return "$p?${params.joinToString("&") { (k, v) -> "$k=${PrinterStatusUtils.encodeUrlComponentUnchecked(v)}" }}"
    }
    suspend fun refreshPrinterState(): Any? = withContext(Dispatchers.IO) { printerInfoFetcher(this@MoonrakerClient) }
    /**
     * Returns null while only a fallback is being served, so callers see settings only from an
     * authoritative load.
     */
    suspend fun getCurrentEntry(): ConnectionSettings? = fetchStatus().takeIf { it.authoritative }?.configuration

    /**
     * An array yields its object elements and skips the rest. An object that has "id" counts as a
     * single record. Any other object yields its object-valued properties, so {"a":{…},"b":1}
     * gives just the "a" object.
     */
    fun Any?.toObjectList(): List<JSONObject> = when (this) {
        is JSONArray -> buildList { for (i in 0 until length()) optJSONObject(i)?.let(::add) }
        is JSONObject -> if (has("id")) listOf(this) else buildList { keys().forEachRemaining { k -> optJSONObject(k)?.let(::add) } }
        else -> emptyList()
    }

    /**
     * The request block runs on the calling thread inside the suspend call. The callback lets it
     * register the stream it opens, so a cancellation from another thread can close that stream
     * and disconnect to unblock the read. release also runs in finally, so the connection is
     * dropped on success and on failure.
     */
    suspend fun executeRequest(connection: HttpURLConnection, request: ((Closeable) -> Unit) -> Any?): Any? = suspendCancellableCoroutine { c ->
        val openResource = AtomicReference<Closeable?>()
        // Closes whatever the request opened and drops the connection, also on cancellation.
        val release = { openResource.get()?.close(); connection.disconnect() }
        c.invokeOnCancellation { release() }
        try {
            try {
                val v = request { openResource.set(it) }
                // After a cancellation the continuation is no longer active, so the value or error
                // is dropped instead of resuming twice.
                if (c.isActive) c.resume(v)
            } catch (e: Throwable) {
                if (c.isActive) c.resumeWithException(e)
            }
        } finally {
            release()
        }
    }

    /**
     * A non-JSON body such as a plain-text gateway page gives its first 160 characters. A JSON
     * body gives error.message, or null when that field is missing or JSON null. A blank body
     * gives null.
     */
    fun extractErrorMessage(body: String): String? {
        if (body.isBlank()) return null
        val json = runCatching { JSONObject(body) }.getOrNull() ?: return body.take(160)
        return json.optJSONObject("error")?.opt("message")?.takeIf { it != JSONObject.NULL }?.toString()
    }

    /**
     * Joins the path onto the trimmed base URL. Connect timeout is 2500 ms and read timeout is
     * 3500 ms unless one is given. The request is not sent yet, so callers can still set doOutput
     * and headers.
     */
    fun openConnection2(path: String, method: String, readTimeout: Int?): HttpURLConnection =
        (URL(joinUrl(baseUrl, path)).openConnection() as HttpURLConnection).apply {
            requestMethod = method
            connectTimeout = 2500
            this.readTimeout = readTimeout ?: 3500
            setRequestProperty("Accept", "application/json")
        }

    /** openConnection2 under the name the file downloads call. */
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    fun openConnection(path: String, method: String, readTimeout: java.lang.Integer?): HttpURLConnection = openConnection2(path, method, readTimeout?.toInt())

    /**
     * A null limit reads the whole body with no size cap.
     */
    fun getJson(path: String, responseLimitBytes: Int?): JSONObject = readJsonResponse(openConnection2(path, "GET", null), responseLimitBytes)

    suspend fun performFileOperation(
        path: String,
        operation: () -> Any?,
    ) {
        withContext(Dispatchers.IO) { runFileOperation(this@MoonrakerClient, path, operation) }
    }

    suspend fun processFile(path: String) {
        withContext(Dispatchers.IO) { processFileRequest(this@MoonrakerClient, path) }
    }

    /**
     * Every status read goes through loadEntry's cache and Mutex.
     */
    suspend fun fetchStatus(): HeaterConfigurationLoadResult = withContext(Dispatchers.IO) { loadEntry() }
    suspend fun fetchSpoolmanStatusBody(): Any? = withContext(Dispatchers.IO) { getSpoolmanStatusBody(this@MoonrakerClient) }

    /**
     * Only the five methods and paths like "/v1/spool", "/v1/filament/7", "/v1/spool/12/use" or
     * "/v1/spool?limit=10&offset=0" pass. A non-numeric id or other query characters throw
     * IllegalArgumentException before any request is made. Replies are capped at 2_097_152 bytes
     * (2 MiB).
     */
    fun proxySpoolmanRequest(
        method: String,
        path: String,
        body: JSONObject?,
    ): Any? {
        require(method in setOf("GET", "POST", "PATCH", "PUT", "DELETE")) { "Invalid Spoolman method" }
        require(Pattern.compile("/v1/(?:vendor|filament|spool)(?:/[0-9]+)?(?:/(?:use|measure))?(?:\\?[A-Za-z0-9_=&:%.-]+)?").matcher(path).matches()) { "Invalid Spoolman proxy path" }
        val request = JSONObject().put("request_method", method).put("path", path).put("use_v2_response", true)
        if (body != null) request.put("body", body)
        val raw = postJson("/server/spoolman/proxy", request, null, 2_097_152)
        // Replies without a "result" wrapper are handled as the whole body.
        val response = raw.opt("result") ?: raw
        // An error either at the top level or nested under "response" becomes
        // SpoolmanHttpException. The status defaults to 500 and a blank message to a generic one.
        // Otherwise the unwrapped "response" value is returned when present.
        if (response is JSONObject) {
            (response.optJSONObject("error") ?: response.optJSONObject("response")?.optJSONObject("error"))?.let { error ->
                throw SpoolmanHttpException(error.optInt("status_code", 500), error.optString("message").ifBlank { "Spoolman request failed" })
            }
            if (response.has("response")) return response.opt("response")
        }
        return response
    }

    /**
     * List endpoints that return an array end up here as IllegalStateException, so this is for
     * single-object replies.
     */
    fun proxySpoolmanObject(
        method: String,
        path: String,
        body: JSONObject?,
    ): JSONObject = proxySpoolmanRequest(method, path, body) as? JSONObject ?: throw IllegalStateException("Spoolman returned an invalid response")

    /**
     * Reading responseCode sends the request. Content-Length is checked first, but an unknown
     * length (-1) passes, and readLimited then enforces the cap while reading. Non-2xx codes read
     * errorStream, which may be null and becomes "", and throw MoonrakerHttpException. A blank 2xx
     * body gives an empty JSONObject.
     */
    fun readJsonResponse(connection: HttpURLConnection, limit: Int?): JSONObject {
        val code = connection.responseCode
        if (limit != null && connection.contentLengthLong > limit) { connection.disconnect(); throw IOException("Moonraker response exceeds ${limit / 1_048_576} MiB") }
        val body = (if (code in 200..299) connection.inputStream else connection.errorStream)
            ?.use { if (limit != null) readLimited(it, limit) else BufferedReader(InputStreamReader(it)).use { reader -> reader.readText() } }.orEmpty()
        if (code !in 200..299) throw MoonrakerHttpException(code, extractErrorMessage(body))
        return if (body.isBlank()) JSONObject() else JSONObject(body)
    }

    /**
     * Reads in 8 KiB chunks. It throws as soon as the total would pass the limit, so a body of
     * exactly limit bytes is accepted. The bytes are decoded as UTF-8 only at end of stream.
     */
    private fun readLimited(stream: InputStream, limit: Int): String {
        val out = ByteArrayOutputStream(minOf(limit, 65536))
        val buffer = ByteArray(8192)
        while (true) {
            val read = stream.read(buffer); if (read < 0) return out.toString(Charsets.UTF_8.name()); if (read == 0) continue
            if (out.size() + read > limit) throw IOException("Moonraker response exceeds ${limit / 1_048_576} MiB")
            out.write(buffer, 0, read)
        }
    }

    /**
     * Zero and negative ids throw IllegalArgumentException.
     */
    fun checkSpoolId(id: Int) { require(id > 0) { "Invalid Spoolman id" } }

    // Picks the thumbnail with the largest area, the larger file winning on equal area.
    private fun selectLargestThumbnail(currentFile: String, metadata: JSONObject): FileThumbnail? {
        // Returns null when the metadata has no "thumbnails" array or when validateFilePath
        // rejects the file. Each relative_path is resolved against the file's directory:
        // "a/b.gcode" with ".thumbs/b.png" gives "a/.thumbs/b.png", and a root file keeps the
        // relative path as is.
        val thumbnails = metadata.optJSONArray("thumbnails") ?: return null; val current = currentFile.takeIf { runCatching { validateFilePath(it, false) }.isSuccess }
        // Entries with a non-positive width or height or a rejected path are skipped, and a
        // negative size counts as 0. Area is computed in Long so large sizes cannot overflow Int.
        // For example, 300×300 (90000) beats 400×200 (80000).
        return current?.let { path -> val directory = path.substringBeforeLast('/', ""); buildList { for (i in 0 until thumbnails.length()) { val item = thumbnails.optJSONObject(i) ?: continue; val relative = optStringOrDefault("relative_path", "", item); val candidate = if (directory.isEmpty()) relative else "$directory/$relative"; if (runCatching { validateFilePath(candidate, false) }.isFailure) continue; val w = item.optInt("width", 0); val h = item.optInt("height", 0); if (w > 0 && h > 0) add(FileThumbnail(w, h, item.optLong("size", 0L).coerceAtLeast(0L), resolveUrl(baseUrl, "/server/files/gcodes/${PrinterStatusUtils.encodePath(candidate)}"))) } }.maxWithOrNull(compareBy<FileThumbnail> { it.width.toLong() * it.height }.thenBy { it.size }) }
    }

    suspend fun refreshSpools(): Any? = withContext(Dispatchers.IO) { fetchSpoolsCoroutine(this@MoonrakerClient) }

    suspend fun refreshMetadata(objects: Set<String>): Any? = withContext(Dispatchers.IO) { sendGcodeScript(objects, this@MoonrakerClient) }

    /**
     * Promotes a plain-key entry first, then serves a cached entry. That may be null, because a
     * failed fetch is stored as null. The path version is read before the fetch and compared after
     * it, and fetch errors become null.
     */
    fun getMetadata(path: String, key: FileMetadataCacheKey): FileMetadata? {
        promoteMetadata(path, key); if (synchronized(metadataCache) { metadataCache.entries.containsKey(key) }) return synchronized(metadataCache) { metadataCache.entries[key] }
        val version = synchronized(metadataCache) { metadataCache.versions.getOrPut(path) { 0L } }
        val metadata = runCatching {
            getJson("/server/files/metadata?filename=${PrinterStatusUtils.encodeUrlComponentUnchecked(path)}", null).optJSONObject("result")
                ?.let { FileMetadata(selectLargestThumbnail(path, it), optFiniteDouble("estimated_time", it), optFiniteDouble("first_layer_height", it), optFiniteDouble("layer_height", it), optFiniteDouble("object_height", it)) }
        }.getOrNull()
        synchronized(metadataCache) {
            // A version bumped by invalidate() in the meantime means this result is stale.
            if ((metadataCache.versions[key.path] ?: 0L) == version) { metadataCache.entries[key] = metadata; metadataCache.prune() }
        }
        return metadata
    }

    /**
     * Writing the UTF-8 body sends the request before readJsonResponse reads the code. A null
     * readTimeout keeps the 3500 ms default.
     */
    fun postJson(path: String, body: JSONObject, readTimeout: Int? = null, responseLimitBytes: Int? = null): JSONObject {
        val connection = openConnection2(path, "POST", readTimeout)
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
        return readJsonResponse(connection, responseLimitBytes)
    }

    /**
     * Without a body, no output stream is opened and the DELETE goes out with no content.
     */
    fun deleteJson(path: String, body: JSONObject?): JSONObject {
        val connection = openConnection2(path, "DELETE", null)
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
        }
        return readJsonResponse(connection, null)
    }

    // Moves metadata cached under the plain path key to the given key of the same path.
    fun promoteMetadata(path: String, key: FileMetadataCacheKey) {
        // Example: plain key (0, 0, "a.gcode") and key (5, 10, "a.gcode"). If a plain entry exists
        // it is removed and stored under the new key, unless that key already has an entry, which
        // then wins. A key for another path throws IllegalArgumentException.
        val variants = FileMetadataCacheKey(0L, 0L, path); if (key == variants) return
        val variant: FileMetadata?
        synchronized(metadataCache) {
            require(path == key.path) { "Cannot promote metadata between paths" }
            if (variants == key || !metadataCache.entries.containsKey(variants)) { metadataCache.entries.containsKey(key); return }
            variant = metadataCache.entries.remove(variants); if (!metadataCache.entries.containsKey(key)) metadataCache.entries[key] = variant
            metadataCache.prune()
        }
    }

    /**
     * Runs LoadDirectoryFiles, built from root and path, on the IO dispatcher. T is not checked,
     * so the caller must ask for the type that block produces.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> requestWithBody(root: String, path: String): T = withContext(Dispatchers.IO, LoadDirectoryFiles(root, path, null, this) as suspend CoroutineScope.() -> T)

    /** The largest thumbnail of a gcode file's metadata, in the listing's form (its address, width and height). */
    fun pickLargestThumbnail(path: String, metadata: JSONObject): ThumbnailInfo? =
        selectLargestThumbnail(path, metadata)?.let { ThumbnailInfo(it.url, it.width, it.height, null, null) }

    // Serves the authoritative settings or a fallback for 30 s before querying the printer again.
    suspend fun loadEntry(): HeaterConfigurationLoadResult {
        // The lock is taken before the loop so a retry after a reset keeps holding it.
        mutex.lock()
        try {
            while (true) {
                val now = clock()
                // Authoritative settings come first. A fallback is served only before its expiry,
                // with the remaining time floored at 1 ms: 12000 ms into a 30000 ms window, 18000
                // is returned.
                val cached = synchronized(stateLock) {
                    cachedEntry?.let { HeaterConfigurationLoadResult(it, true, 0L) }
                        ?: lastGoodEntry?.takeIf { now < fallbackExpiresAt }?.let { HeaterConfigurationLoadResult(it, false, (fallbackExpiresAt - now).coerceAtLeast(1L)) }
                }
                if (cached != null) return cached
                // Generation and tracked names are read together so the check after the load
                // matches the names that were queried.
                val (id, files) = synchronized(stateLock) { generation to trackedFileIds }
                // Any failure other than cancellation becomes null and is handled like a partial
                // result.
                val result: HeaterConfigurationLoadResult? = try {
                    loadFileStatus(files)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    null
                }
                // Measured after the load, so the 30 s window starts when the load ends rather
                // than when it began.
                val completedAt = clock()
                val outcome = synchronized(stateLock) {
                    // A reset happened during the load: the result is dropped and the loop checks
                    // the cache and loads again.
                    if (id != generation) {
                        null
                    } else if (result != null && result.authoritative) {
                        cachedEntry = result.configuration; lastGoodEntry = null; trackedFileIds = emptySet(); fallbackExpiresAt = 0L
                        result
                    } else {
                        result?.configuration?.fans?.let { fans -> val updated = trackedFileIds.toMutableSet(); for (fan in fans) updated.add(fan.objectName); trackedFileIds = updated }
                        // The first fallback is kept across failures. A later partial result
                        // replaces it only after an authoritative load or a reset clears it. With
                        // nothing at all, an empty ConnectionSettings is served.
                        val fallback = lastGoodEntry ?: result?.configuration ?: ConnectionSettings()
                        // Example: completedAt 100_000 sets expiry 130_000, and a call at 110_000
                        // is served with 20_000 remaining.
                        lastGoodEntry = fallback; fallbackExpiresAt = completedAt + 30_000L
                        HeaterConfigurationLoadResult(fallback, false, 30_000L)
                    }
                }
                if (outcome != null) return outcome
            }
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Clearing everything forces the next loadEntry to query the printer, and the generation bump
     * makes any load still running discard its result.
     */
    fun reset() { synchronized(stateLock) { generation++; cachedEntry = null; lastGoodEntry = null; trackedFileIds = emptySet(); fallbackExpiresAt = 0L } }
    /**
     * Bumping the path version stops a getMetadata fetch already under way from storing its
     * result. Every cached key for the path is removed whatever its modified time or size, and the
     * file operation versions are bumped as well.
     */
    fun invalidate(path: String) { synchronized(metadataCache) { val versions = metadataCache.versions; versions[path] = (versions[path] ?: 0L) + 1L; metadataCache.entries.keys.removeAll { it.path == path } }; synchronized(fileOperationsLock) { fileOperationsVersion++; fileVersions = bumpVersion(path, fileVersions) } }
    suspend fun refreshFile(path: String) = performFileOperation(path) { JSONObject() }
    suspend fun refreshAll(): Any? = withContext(Dispatchers.IO) { refreshAllFiles(this@MoonrakerClient) }

    // Print, file and queue commands; each runs on the IO dispatcher. Paths are under the gcodes root.
    // The script goes as SendGcodeScript's body ({"script": ...}, no read timeout).
    @Suppress("UNCHECKED_CAST")
    suspend fun sendGcode(script: String) { withContext(Dispatchers.IO, SendGcodeScript(script, null, this) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) }
    /**
     * Each command validates its path first, so a rejected path throws before any request is sent.
     */
    suspend fun startPrint(path: String) { validateFilePath(path, false); withContext(Dispatchers.IO) { postJson("/printer/print/start?filename=${PrinterStatusUtils.encodeUrlComponentUnchecked(path)}", JSONObject()) } }
    /**
     * Metadata for the path is invalidated only after the delete returns without throwing.
     */
    suspend fun deleteFile(path: String) { validateFilePath(path, false); withContext(Dispatchers.IO) { deleteJson("/server/files/gcodes/${PrinterStatusUtils.encodePath(path)}", null) }; invalidate(path) }
    /**
     * The server expects root-qualified paths, hence the "gcodes/" prefix here and in
     * deleteDirectory.
     */
    suspend fun createDirectory(path: String) { validateFilePath(path, false); withContext(Dispatchers.IO) { postJson("/server/files/directory", JSONObject().put("path", "gcodes/$path")) } }
    /**
     * force=false is sent with the directory delete.
     */
    suspend fun deleteDirectory(path: String) { validateFilePath(path, false); withContext(Dispatchers.IO) { deleteJson("/server/files/directory?path=${PrinterStatusUtils.encodeUrlComponentUnchecked("gcodes/$path")}&force=false", null) } }
    /**
     * reset=false is sent with the new job.
     */
    suspend fun queueJob(path: String) { validateFilePath(path, false); withContext(Dispatchers.IO) { postJson("/server/job_queue/job", JSONObject().put("filenames", JSONArray().put(path)).put("reset", false)) } }
    // The jump goes as JobJumpCoroutine's body ({"job_id": ...}).
    @Suppress("UNCHECKED_CAST")
    suspend fun jumpJob(jobId: String) { withContext(Dispatchers.IO, JobJumpCoroutine(jobId, null, this) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) }
    /** The job queue (server.job_queue.status): its state and the queued jobs in order, read on the IO dispatcher. */
    suspend fun index(): JobQueue {
        // A missing result gives an empty queue with state "ready". Non-object entries are
        // skipped, and missing times count as 0.0.
        val result = withContext(Dispatchers.IO) { getJson("/server/job_queue/status", null) }.optJSONObject("result") ?: JSONObject()
        val queued = result.optJSONArray("queued_jobs") ?: JSONArray()
        val jobs = (0 until queued.length()).mapNotNull { queued.optJSONObject(it) }.map {
            QueueItem(it.optString("job_id"), it.optString("filename"), it.optDouble("time_added", 0.0), it.optDouble("time_in_queue", 0.0))
        }
        return JobQueue(result.optString("queue_state", "ready"), jobs)
    }
    suspend fun dequeueJob(jobId: String) { withContext(Dispatchers.IO) { deleteJson("/server/job_queue/job?job_ids=${PrinterStatusUtils.encodeUrlComponentUnchecked(jobId)}", null) } }

    /**
     * Static entry points for Java callers. requestJson ignores the defaults mask because its null
     * arguments already mean the defaults. runRequest starts executeRequest directly on the given
     * continuation and returns either its value or the suspended marker. Its handler registers the
     * stream it receives so cancellation can close it.
     */
    companion object {
        /** postJson for the Java callers, in their form: the defaults mask is carried, the nulls already are the defaults. */
        @JvmStatic
        fun requestJson(client: MoonrakerClient, path: String, body: JSONObject, readTimeout: Int?, responseLimitBytes: Int?, @Suppress("UNUSED_PARAMETER") defaults: Int): JSONObject =
            client.postJson(path, body, readTimeout, responseLimitBytes)

        /**
         * Only forwards to requestJson with the same arguments.
         */
        @JvmStatic
        fun postJson(client: MoonrakerClient, path: String, body: JSONObject, readTimeout: Int?, responseLimitBytes: Int?, defaults: Int): JSONObject =
            requestJson(client, path, body, readTimeout, responseLimitBytes, defaults)

        /**
         * executeRequest for a suspend block that resumes [continuation]: [handler] gets a callback
         * that registers the stream it is handed (closed on cancellation) and gives it back.
         */
        @JvmStatic
        fun runRequest(client: MoonrakerClient, connection: HttpURLConnection, handler: Function1<Any?, Any?>, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
            (suspend { client.executeRequest(connection) { register -> handler.invoke(Callback { stream -> register(stream as Closeable); stream }) } })
                .startCoroutineUninterceptedOrReturn(continuation)

        /** checkSpoolId for the Java callers, in their form. */
        @JvmStatic
        fun checkSpoolId(client: MoonrakerClient, id: Int) = client.checkSpoolId(id)
    }
}
