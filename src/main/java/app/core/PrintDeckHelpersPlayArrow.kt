// PrintDeckHelpers' filled play-arrow icon (moved from PrintDeckHelpers.kt), built on material's vector builder.
@file:JvmName("PrintDeckHelpers")
@file:JvmMultifileClass

package app.core

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * Null until getFilledPlayArrowIcon first builds the icon, which is then returned as is.
 */
var playArrowIcon: ImageVector? = null

fun getFilledPlayArrowIcon(): ImageVector {
    val cached = playArrowIcon
    if (cached != null) {
        return cached
    }
    val builder = ImageVector.Builder("Filled.PlayArrow", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
    val fill = ColorValue.solid(ColorValue.black)
    val path = PathBuilder()
    // A single right-pointing triangle. It runs down from (8, 5) to (8, 19), then to the tip at
    // (19, 12), and closes back to the start.
    path.moveTo(8.0f, 5.0f)
    path.verticalLineToRelative(14.0f)
    path.lineToRelative(11.0f, -7.0f)
    path.close()
    builder.addPath(path.nodes, fill = fill)
    val icon = builder.build()
    playArrowIcon = icon
    return icon
}
