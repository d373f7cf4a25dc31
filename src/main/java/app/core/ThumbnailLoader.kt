/*
 * Downloads an image over HTTP with a limit of 8,388,608 bytes and decodes it downsampled. A
 * successful bitmap is stored in thumbnailCache under cacheKey. Any exception, including timeouts
 * and oversize, becomes null through runCatching.
 */
package app.core

import androidx.compose.ui.graphics.asImageBitmap

import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

private class ThumbnailLoader(private val url: String, private val cacheKey: String) {
    suspend operator fun invoke(): androidx.compose.ui.graphics.ImageBitmap? = runCatching {
        val connection = (URL(url).openConnection() as HttpURLConnection).apply { connectTimeout = 1_500; readTimeout = 2_500; setRequestProperty("Accept", "image/*") }
        try {
            val declaredLength = connection.contentLengthLong
            // An unknown length (-1) passes here and is limited while reading instead.
            if (declaredLength > 8_388_608L) throw IOException("Thumbnail is too large")
            // A known length sizes the buffer exactly. Otherwise the buffer starts at 32 KiB.
            val initialCapacity = if (declaredLength in 1..8_388_608L) declaredLength.toInt() else 32_768
            val bytes = connection.inputStream.use { input ->
                val output = ByteArrayOutputStream(initialCapacity)
                val buffer = ByteArray(16_384)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    // Example: with 8,380,000 bytes held, a 16,384-byte read exceeds the 8,608
                    // bytes remaining and throws.
                    if (read.toLong() > 8_388_608L - output.size()) throw IOException("Thumbnail is too large")
                    if (read > 0) output.write(buffer, 0, read)
                }
                output.toByteArray()
            }
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            // A bounds-only decode fills outWidth and outHeight without allocating pixels. Data
            // that can't be decoded leaves them non-positive.
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return@runCatching null
            var sample = 1
            // Example: 2000×1500 gives sample 4, since 2000/2 is 1000, above 512, while 2000/4 is
            // 500.
            while (bounds.outWidth / sample > 512 || bounds.outHeight / sample > 512) sample *= 2
            // A failed decode returns null, and null is never cached.
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options().apply { inSampleSize = sample })?.asImageBitmap()
        } finally { connection.disconnect() }
    }.getOrNull()?.also { WorkbenchComposablesKt.thumbnailCache.put(cacheKey, it) }
}

/**
 * The thumbnail at [url], read and decoded by ThumbnailLoader on the IO dispatcher (cached under
 * [cacheKey] when it decodes); null when it can't be had.
 */
suspend fun loadThumbnail(url: String, cacheKey: String): androidx.compose.ui.graphics.ImageBitmap? =
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { ThumbnailLoader(url, cacheKey)() }
