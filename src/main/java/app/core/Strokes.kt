// BorderStroke(width, color) (foundation's BorderStroke.kt, whose factory Java can't name) under the name the Java files call it by: the width in dp, the colour packed.
package app.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object Strokes {
    /** BorderStroke(width.dp, Color(color)). */
    @JvmStatic
    fun stroke(width: Float, color: Long): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))
}
