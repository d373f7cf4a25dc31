// Merged helpers under one name: Compose colour conversions (androidx.compose.ui.graphics.ColorKt) on packed colours; the app's icons, intents and unsigned-array helpers merged into this name belong to other parts.
package app.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.toArgb

object FloatRangeUtil {
    private fun of(color: Long): Color = Color(color.toULong())

    /** foreground.compositeOver(background): the foreground drawn with its alpha over the background. */
    @JvmStatic fun blendWithAlpha(foreground: Long, background: Long): Long = of(foreground).compositeOver(of(background)).value.toLong()

    /** Color(argb: Int), packed. */
    @JvmStatic fun colorFromInt(argb: Int): Long = Color(argb).value.toLong()

    /** Color(argb: Long) from a 0xAARRGGBB value, packed. */
    @JvmStatic fun shiftColorBits(argb: Long): Long = Color(argb).value.toLong()

    /** Color.toArgb(). */
    @JvmStatic fun toArgb(color: Long): Int = of(color).toArgb()
}
