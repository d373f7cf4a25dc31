// The print job summary's values and pieces that PrintJobSummary calls: the progress and
// durations as text, the job's used and remaining time, its thumbnail and its progress bar; plainly in material3, coloured from
// the theme. DeviceCommand's kinds 0 and 1 are the restart blocks of the two composables (named there textValue
// and numberValue by their argument types); these Kotlin ones restart through their own.
package app.core

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object Config {
    /** The progress [amount] (0..1) in percent ("42%"); "-" while it is unknown. */
    @JvmStatic
    fun formatAmount(amount: Double?): String = if (amount == null) "-" else "${(amount.coerceIn(0.0, 1.0) * 100).toInt()}%"

    /** A duration in [seconds] as h:mm:ss; "-" while it is unknown. */
    @JvmStatic
    fun formatValue(seconds: Double?): String {
        if (seconds == null || seconds.isNaN() || seconds.isInfinite()) return "-"
        val total = seconds.coerceAtLeast(0.0).toLong()
        return String.format(Locale.ROOT, "%d:%02d:%02d", total / 3600, total % 3600 / 60, total % 60)
    }

    /** The time the running [job] has printed (print_stats' print_duration); null without a running job. */
    @JvmStatic
    fun usedOf(job: MotionPhotoInfo): Double? = if (job.active) job.printDuration else null

    /** The time left: the job's estimated total duration less the time printed; null while there is no estimate. */
    @JvmStatic
    fun remainingOf(job: MotionPhotoInfo): Double? = job.estimatedTotalDuration?.let { (it - job.printDuration).coerceAtLeast(0.0) }

    /**
     * The job's [thumbnail] (its address on the printer, as the file's metadata gives it) in [modifier], fitted; while there
     * is none, or it can't be read, a placeholder icon of [iconSize] dp.
     */
    @Composable
    @JvmStatic
    fun drawThumbnail(thumbnail: String, modifier: Modifier = Modifier, iconSize: Float) {
        val colors = ThemeLocal.tokensLocal.current.colors
        val bitmap by produceState<ImageBitmap?>(null, thumbnail) {
            value = if (!thumbnail.contains("://")) null else try {
                withContext(Dispatchers.IO) {
                    val http = java.net.URL(thumbnail).openConnection() as java.net.HttpURLConnection
                    try {
                        if (http.responseCode in 200..299) http.inputStream.use { BitmapFactory.decodeStream(it) }?.asImageBitmap() else null
                    } finally {
                        http.disconnect()
                    }
                }
            } catch (e: kotlin.coroutines.cancellation.CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
        }
        Box(modifier, contentAlignment = Alignment.Center) {
            val image = bitmap
            if (image != null) {
                Image(image, "缩略图", Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
            } else {
                Icon(placeholderIcon("Config.thumbnail"), null, Modifier.size(iconSize.dp), tint = Color(colors.textMuted.toULong()))
            }
        }
    }

    /** The job's progress bar: [amount] (0..1) of the track, its thickness 1% of the page's [scale] (4 to 8 dp). */
    @Composable
    @JvmStatic
    fun progressBar(amount: Double?, scale: Float, modifier: Modifier = Modifier) {
        val colors = ThemeLocal.tokensLocal.current.colors
        LinearProgressIndicator(
            progress = { (amount ?: 0.0).toFloat().coerceIn(0f, 1f) },
            modifier = modifier.height((scale * 0.01f).coerceIn(4f, 8f).dp),
            color = Color(colors.accent.toULong()),
            trackColor = Color(colors.border.toULong()),
        )
    }
}
