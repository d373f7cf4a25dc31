// Modifier.border(width, color, shape) (androidx.compose.foundation.BorderKt) for the Java files, which pass the width in dp and the colour packed.
package app.core

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object Borders {
    /** A border of the width and colour drawn along the shape. */
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(Dp(width), Color(color.toULong()), shape)
}
