// The drop-down arrow the temperature overview's time-range button shows (TemperatureOverviewKt.renderHeaderSummary), built once.
package app.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

object ShapeHelpers {
    private var dropDown: ImageVector? = null

    /** The filled drop-down arrow: a triangle pointing down, 24 by 24. */
    @JvmStatic
    fun dropDownIcon(): ImageVector = dropDown ?: ImageVector.Builder("Filled.ArrowDropDown", 24.dp, 24.dp, 24f, 24f).apply {
        path(fill = SolidColor(Color.Black)) {
            moveTo(7f, 10f)
            lineToRelative(5f, 5f)
            lineToRelative(5f, -5f)
            close()
        }
    }.build().also { dropDown = it }
}
