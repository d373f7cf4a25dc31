/*
 * Fetches an image over HTTP and decodes it into a Compose bitmap, yielding null instead of
 * throwing.
 */
package app.core

import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import java.net.HttpURLConnection
import java.net.URL

class ImageDownloader(private val url: String) {
    suspend fun download(): ImageBitmap? {
        if (url.isBlank()) {
            return null
        }
        // 任何网络或解码失败都返回 null
        return runCatching {
            val connection = URL(url).openConnection() as HttpURLConnection
            // Connecting fails after 1.5 s and each read after 2.5 s, both ending in null.
            connection.connectTimeout = 1500
            connection.readTimeout = 2500
            connection.setRequestProperty("Accept", "image/*")
            connection.inputStream.use { stream ->
                val bitmap = BitmapFactory.decodeStream(stream)
                // Data that cannot be decoded gives a null bitmap, which is returned as is.
                bitmap?.asImageBitmap()
            }
        }.getOrNull()
    }
}
