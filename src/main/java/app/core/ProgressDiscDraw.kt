// Draw callback of WorkbenchComposablesKt.ProgressFill: on the tinted background, a centred disc in the preview's colour ringed in the theme's accent.
package app.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class ProgressDiscDraw(@JvmField val color: Long, @JvmField val accent: Long) : BR {
    override fun a(p1: Any?): Any? {
        val scope = p1 as DrawScope
        val radius = scope.size.minDimension / 6f
        scope.drawCircle(Color(color.toULong()), radius)
        scope.drawCircle(Color(accent.toULong()), radius, style = Stroke(width = radius / 4f))
        return Unit
    }
}
