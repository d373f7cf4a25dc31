// PrintDeckHelpers' Filled.ErrorOutline and Filled.Download icons (moved from PrintDeckHelpers.kt), built on material's vector builder.
@file:JvmName("PrintDeckHelpers")
@file:JvmMultifileClass

package app.core

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * Holds the error-outline icon once getFilledErrorOutlineIcon has built it. It is null until the
 * first call, and every later call returns this instance instead of building a new one.
 */
var errorOutlineIcon: ImageVector? = null
/**
 * The same build-once cache for getFilledDownloadIcon.
 */
var downloadIcon: ImageVector? = null

fun getFilledErrorOutlineIcon(): ImageVector {
    val cached = errorOutlineIcon
    if (cached != null) {
        return cached
    }
    // Both dimensions are 24 dp over a 24 by 24 viewport, so one path unit is one dp.
    val builder = ImageVector.Builder("Filled.ErrorOutline", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
    val fill = ColorValue.solid(ColorValue.black)
    val path = PathBuilder()
    // A 2 by 2 square from (11, 15) to (13, 17), which is the dot under the bar.
    path.moveTo(11.0f, 15.0f)
    path.horizontalLineToRelative(2.0f)
    path.verticalLineToRelative(2.0f)
    path.horizontalLineToRelative(-2.0f)
    path.close()
    // The 2 by 6 bar from (11, 7) to (13, 13).
    path.moveTo(11.0f, 7.0f)
    path.horizontalLineToRelative(2.0f)
    path.verticalLineToRelative(6.0f)
    path.horizontalLineToRelative(-2.0f)
    path.close()
    // Outer circle of radius about 10 around (12, 12).
    path.moveTo(11.99f, 2.0f)
    path.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
    path.reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f)
    path.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
    path.reflectiveCurveTo(17.52f, 2.0f, 11.99f, 2.0f)
    path.close()
    // Inner circle of radius 8. It is traced the other way round from the outer circle, so the
    // default non-zero fill leaves a ring with an open middle, apart from the bar and the dot
    // inside it.
    path.moveTo(12.0f, 20.0f)
    path.curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
    path.reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f)
    path.reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f)
    path.reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f)
    path.close()
    builder.addPath(path.nodes, fill = fill)
    val icon = builder.build()
    errorOutlineIcon = icon
    return icon
}

fun getFilledDownloadIcon(): ImageVector {
    val cached = downloadIcon
    if (cached != null) {
        return cached
    }
    val builder = ImageVector.Builder("Filled.Download", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
    val fill = ColorValue.solid(ColorValue.black)
    val path = PathBuilder()
    // Bottom bar 14 units wide and 2 tall, spanning x 5 to 19 and y 18 to 20.
    path.moveTo(5.0f, 20.0f)
    path.horizontalLineToRelative(14.0f)
    path.verticalLineToRelative(-2.0f)
    path.horizontalLineTo(5.0f)
    path.verticalLineTo(20.0f)
    path.close()
    // Downward arrow. The shaft spans x 9 to 15 from y 3 to 9. The head widens to x 5 and x 19 at
    // y 9 and meets at the tip (12, 16).
    path.moveTo(19.0f, 9.0f)
    path.horizontalLineToRelative(-4.0f)
    path.verticalLineTo(3.0f)
    path.horizontalLineTo(9.0f)
    path.verticalLineToRelative(6.0f)
    path.horizontalLineTo(5.0f)
    path.lineToRelative(7.0f, 7.0f)
    path.lineTo(19.0f, 9.0f)
    path.close()
    builder.addPath(path.nodes, fill = fill)
    val icon = builder.build()
    downloadIcon = icon
    return icon
}

/**
 * Placeholder caches. Each one is filled on the first call of its getter below and returned from
 * then on.
 */
private var errorIconCache: ImageVector? = null

/** The agent status row's error icon (AgentSettingsPanels.renderStatusRow). A placeholder icon under its name. */
fun errorIcon(): ImageVector = errorIconCache ?: placeholderIcon("Filled.Error").also { errorIconCache = it }

private var installIconCache: ImageVector? = null

/** The agent settings' install-agent card icon (AgentSettingsPanels.renderAgentActions). A placeholder icon under its name. */
fun installIcon(): ImageVector = installIconCache ?: placeholderIcon("PrintDeckHelpers.install").also { installIconCache = it }

private var unavailableIconCache: ImageVector? = null

/** The account page's legal and contact group's icon when it can't be read (DeckPanelLambda2). A placeholder icon under its name. */
fun unavailableIcon(): ImageVector = unavailableIconCache ?: placeholderIcon("PrintDeckHelpers.unavailableIcon").also { unavailableIconCache = it }
