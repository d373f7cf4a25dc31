// The app update download's parts that DownloadUpdate (the download's body) uses: the downloader (ProgressTracker), one download's request, an attempt's outcome, the body writer and the token steps.
package app.core

import android.content.Context
import android.os.SystemClock
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.file.AtomicMoveNotSupportedException
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * The app update downloader: the HTTP client and the call running now (cancelling it stops the
 * download), the download's progress ([state]) and where a release's package goes (the app's
 * files, "updates/update-<version>.apk", where the installer looks for it). Its tokens come from
 * the app-access manager [source].
 */
class ProgressTracker(
    context: Context,
    @JvmField val source: ModelSource,
    @JvmField val client: OkHttpClient = OkHttpClient(),
) {
    private val filesDir: File = (context.applicationContext ?: context).filesDir

    /** The call of the attempt running now; DownloadUpdate sets it and clears it when the attempt ends. */
    @JvmField
    @Volatile
    var activeCall: Call? = null

    /** The download's progress (bytes received of the package's size); null before a download. */
    @JvmField
    val state = MutableStateFlow<ScopeMarker?>(null)

    /** The file the release of [request] is saved as. */
    fun targetFile(request: DownloadRequest): File = File(File(filesDir, "updates"), "update-${request.model.version}.apk")

    companion object {
        /**
         * Moves the finished part file over [target] in one step (a plain replacing move where the
         * file system can't move atomically), so no reader sees a half-written package.
         */
        @JvmStatic
        fun replaceFile(part: File, target: File) {
            try {
                Files.move(part.toPath(), target.toPath(), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING)
            } catch (e: AtomicMoveNotSupportedException) {
                Files.move(part.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING)
            }
        }
    }
}

/** One download: the release ([model]), the app-access token it starts with and the cloud's base URL. */
class DownloadRequest(
    @JvmField val cachedToken: AccessAssertion,
    @JvmField val model: ModelInfo,
    @JvmField val baseUrl: String,
)

/** How one download attempt ended (DownloadUpdate branches on the ordinal: 0, 1, 2). */
enum class DownloadResult { COMPLETE, UNAUTHORIZED, UNAVAILABLE }

object ChunkWriter {
    /**
     * Writes [response]'s body into [part]: after the [offset] bytes already there when the answer
     * is a partial one (206), from the start otherwise; reports the bytes held after each chunk to
     * [progress]. More than [size] bytes in all, or fewer once the body ends, fail the download.
     */
    @JvmStatic
    fun write(response: Response, part: File, offset: Long, size: Long, progress: Function1<Any?, Any?>) {
        val append = response.code == 206 && offset > 0
        var written = if (append) offset else 0L
        val body = response.body ?: throw IOException("更新下载失败")
        FileOutputStream(part, append).use { output ->
            body.byteStream().use { input ->
                val buffer = ByteArray(64 * 1024)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    if (written + read > size) throw IOException("更新包大小不符")
                    output.write(buffer, 0, read)
                    written += read
                    progress.invoke(written)
                }
            }
            output.fd.sync()
        }
        if (written != size) throw IOException("更新包大小不符")
    }
}

/** The download's token has expired: the manager's current token when a newer valid one is there, else a new verification round's. */
class RenewExpiredToken(
    private val updater: ProgressTracker,
    private val request: DownloadRequest,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> AccessAssertion {
    override suspend fun invoke(scope: CoroutineScope): AccessAssertion {
        val current = updater.source.currentAssertion()
        if (current.value.isNotBlank() && current.value != request.cachedToken.value &&
            SystemClock.elapsedRealtime() < current.expiresAt
        ) {
            return current
        }
        return updater.source.renewAssertion()
    }
}

/** The cloud refused the token (401): a new verification round's token, whatever the current one is. */
class ReauthenticateUpdate(
    private val updater: ProgressTracker,
    @Suppress("UNUSED_PARAMETER") request: DownloadRequest,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> AccessAssertion {
    override suspend fun invoke(scope: CoroutineScope): AccessAssertion = updater.source.renewAssertion()
}

/**
 * The release is no longer offered (403/404): its partial package is useless, so it goes, and a
 * new verification round names the release now offered.
 */
class HandleUnavailableUpdate(
    private val updater: ProgressTracker,
    private val request: DownloadRequest,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        File(updater.targetFile(request).path + ".part").delete()
        updater.source.refresh()
    }
}
