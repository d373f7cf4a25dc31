// The printer page's text rows and number formats, split from PrinterComposables.kt (same facade).
@file:JvmName("PrinterComposables")
@file:JvmMultifileClass

package app.core

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.DecimalFormat
import app.core.ThemeLocal.tokens as LocalAppTheme

/**
 * One shared pattern keeps at most one fractional digit and drops a zero one, so 2.0 prints "2"
 * and 1.25 prints "1.2" under DecimalFormat's default half-even rounding; formatNumber locks it
 * for each call.
 */
val decimalFormat = DecimalFormat("0.#")

@Composable
fun PlainText(text: String) {
    val colors = LocalAppTheme.current.colors
    Text(
        text = text,
        modifier = Modifier.padding(vertical = 8.dp),
        color = Color(colors.textSecondary.toULong()),
        fontSize = 13.sp,
    )
}

@Composable
@JvmName("HeadingText")
fun SectionTitle(text: String) {
    val colors = LocalAppTheme.current.colors
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp, bottom = 8.dp),
        color = Color(colors.textPrimary.toULong()),
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
    )
}

@Composable
fun LabelValueRow(
    label: String,
    value: String,
    highlight: Boolean? = null,
) {
    val colors = LocalAppTheme.current.colors
    // The weights 0.8 and 1.6 give the label a third of the row and the value two thirds.
    Row(
        modifier = Modifier.fillMaxWidth().heightIn(min = 42.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(0.8f),
            color = Color(colors.textSecondary.toULong()),
            fontSize = 12.sp,
            maxLines = 1,
        )
        // A true highlight shows the value in the success colour, false in the error colour, and
        // null (the default) in plain primary text.
        val color = when (highlight) {
            true -> colors.success
            false -> colors.error
            null -> colors.textPrimary
        }
        Text(
            text = value,
            modifier = Modifier.weight(1.6f),
            color = Color(color.toULong()),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
        )
    }
}

/**
 * Byte counts are shown in binary units, checked from GiB down, so the largest unit the value
 * reaches wins: 1536 gives "1.5 KiB", 1048576 gives "1 MiB" and 1023 stays "1023 B".
 */
fun formatBytes(bytes: Long): String {
    // A negative count is treated as zero here and again in the plain-bytes branch, so it prints
    // "0 B".
    val value: Double = if (bytes < 0L) 0.0 else bytes.toDouble()
    return when {
        value >= 1024.0 * 1024.0 * 1024.0 -> "${formatNumber(value / (1024.0 * 1024.0 * 1024.0))} GiB"
        value >= 1024.0 * 1024.0 -> "${formatNumber(value / (1024.0 * 1024.0))} MiB"
        value >= 1024.0 -> "${formatNumber(value / 1024.0)} KiB"
        else -> "${if (bytes < 0L) 0L else bytes} B"
    }
}

/**
 * The result depends on the shared decimalFormat, so every caller gets the same one-decimal style.
 */
fun formatNumber(d: Double): String {
    val format = decimalFormat
    // DecimalFormat is not thread-safe
    return synchronized(format) {
        format.format(d)
    }
}
