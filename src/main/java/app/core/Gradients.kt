// The gradient brushes the Java files build (new LinearGradient(colors, stops, start, end), new RadialGradient(colors, center, radius)):
// the served Brush.linearGradient / Brush.radialGradient, whose constructors are internal and whose factories are mangled for Java.
package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object Gradients {
    /** Brush.linearGradient(*stops zip colors, start, end): offsets packed as Compose packs Offset. */
    @JvmStatic
    fun linear(colors: List<Color>, stops: List<Float>, start: Long, end: Long): Brush =
        Brush.linearGradient(*Array(colors.size) { stops[it] to colors[it] }, start = Offset(start), end = Offset(end))

    /** Brush.radialGradient(colors, center, radius): the center packed as Compose packs Offset. */
    @JvmStatic
    fun radial(colors: List<Color>, center: Long, radius: Float): Brush =
        Brush.radialGradient(colors, center = Offset(center), radius = radius)

    /** Brush.sweepGradient(colors, center) (SweepGradientShader(center, colors)): the center packed as Compose packs Offset. */
    @JvmStatic
    fun sweep(center: Long, colors: List<Color>): Brush = Brush.sweepGradient(colors, center = Offset(center))
}
