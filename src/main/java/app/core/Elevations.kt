// The raised-surface modifier of the settings sidebar (SettingsSectionsKt.RaisedPlaceholder): a shadow of the given elevation under the content.
package app.core

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** How a surface stands out from the one under it. */
enum class ElevationStyle { RAISED }

object Elevations {
    /**
     * The modifier lifted by elevation (dp): a shadow in the given shape (rectangle when none),
     * drawn for the RAISED style. color, extra and defaults are the compiled call's unused
     * arguments (0L, null and its defaults mask).
     */
    @JvmStatic
    fun elevate(modifier: Modifier, elevation: Float, color: Long, style: ElevationStyle, shape: Shape?, extra: Any?, defaults: Int): Modifier =
        when (style) {
            ElevationStyle.RAISED -> modifier.shadow(elevation.dp, shape ?: RectangleShape)
        }
}
