// Draw callback of WorkbenchComposablesKt.FileSizeText (kind 3): the preview's failure placeholder filled with its placeholder colour.
package app.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class PlaceholderFillDraw(@JvmField val kind: Int, @JvmField val color: Long) : BR {
    override fun a(p1: Any?): Any? {
        (p1 as DrawScope).drawRect(Color(color.toULong()))
        return Unit
    }
}
