// A painter's intrinsic size for the Java files, as the packed Size value (Painter.intrinsicSize is mangled for Java).
package app.core

import androidx.compose.ui.graphics.painter.Painter

object PainterSizes {
    /** painter.intrinsicSize.packedValue (Size.Unspecified when the painter has no intrinsic size). */
    @JvmStatic
    fun intrinsicSize(painter: Painter): Long = painter.intrinsicSize.packedValue
}
