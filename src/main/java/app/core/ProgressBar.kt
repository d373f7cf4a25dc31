// The determinate progress bar as the Java files call it (ProgressBar.render): material3's LinearProgressIndicator.
package app.core

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

object ProgressBar {
    // The caller fills the slots of the defaulted parameters (strokeCap, gapSize, drawStopIndicator) with 0, 0 and
    // null, so the indicator keeps its own defaults for them.
    @Composable
    @JvmStatic
    @JvmName("render")
    fun render(progress: () -> Float, modifier: Modifier, color: Color, trackColor: Color, strokeCap: Int, gapSize: Float,
        drawStopIndicator: ((DrawScope) -> Unit)?) {
        LinearProgressIndicator(progress, modifier, color, trackColor)
    }
}
