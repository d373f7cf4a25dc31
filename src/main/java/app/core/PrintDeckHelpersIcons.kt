// PrintDeckHelpers' open-in-new icon (moved from PrintDeckHelpers.kt), built on material's vector builder.
@file:JvmName("PrintDeckHelpers")
@file:JvmMultifileClass

package app.core

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * Filled on the first getOpenInNewIcon call and reused after that; null until then.
 */
private var openInNewIcon: ImageVector? = null

/**
 * Built lazily and cached the same way as getFilledDownloadIcon.
 */
fun getOpenInNewIcon(): ImageVector {
    // The field is read once into a local, so the null check and the return see the same value.
    val cached = openInNewIcon
    if (cached != null) {
        return cached
    }
    // autoMirror = true marks the icon to be flipped horizontally in right-to-left layouts.
    val builder = ImageVector.Builder("AutoMirrored.Filled.OpenInNew", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f, autoMirror = true)
    val fill = ColorValue.solid(ColorValue.black)
    val path = PathBuilder()
    // The first subpath is a frame 2 units thick, with its outer edge from 3 to 21 with rounded
    // corners and its inner edge from 5 to 19. It is left open at the top right, where x runs 12
    // to 21 and y runs 3 to 12.
    path.moveTo(19.0f, 19.0f)
    path.horizontalLineTo(5.0f)
    path.verticalLineTo(5.0f)
    path.horizontalLineToRelative(7.0f)
    path.verticalLineTo(3.0f)
    path.horizontalLineTo(5.0f)
    path.curveToRelative(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
    path.verticalLineToRelative(14.0f)
    path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
    path.horizontalLineToRelative(14.0f)
    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
    path.verticalLineToRelative(-7.0f)
    path.horizontalLineToRelative(-2.0f)
    path.verticalLineToRelative(7.0f)
    path.close()
    // The second subpath is the arrowhead corner from (14,3) to (21,10) plus a shaft about 1.41
    // wide running down-left to about (7.76,14.83).
    path.moveTo(14.0f, 3.0f)
    path.verticalLineToRelative(2.0f)
    path.horizontalLineToRelative(3.59f)
    path.lineToRelative(-9.83f, 9.83f)
    path.lineToRelative(1.41f, 1.41f)
    path.lineTo(19.0f, 6.41f)
    path.verticalLineTo(10.0f)
    path.horizontalLineToRelative(2.0f)
    path.verticalLineTo(3.0f)
    path.horizontalLineToRelative(-7.0f)
    path.close()
    builder.addPath(path.nodes, fill = fill)
    val icon = builder.build()
    openInNewIcon = icon
    return icon
}
