// The corner-size type of the tree's shapes: the served androidx.compose.foundation.shape.CornerSize, taken with the packed Size and the Java files' Density.
package app.core

import androidx.compose.ui.geometry.Size

/**
 * The served CornerSize.toPx takes a Size value class (mangled for Java); implementors here
 * give toPx(packed size, density), and the served member forwards to it.
 */
interface CornerSizeProvider : androidx.compose.foundation.shape.CornerSize {
    fun toPx(size: Long, density: Density): Float

    override fun toPx(shapeSize: Size, density: androidx.compose.ui.unit.Density): Float =
        toPx(shapeSize.packedValue, Density.of(density))
}
