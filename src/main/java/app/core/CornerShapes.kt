// RoundedCornerShape factories (androidx.compose.foundation.shape.RoundedCornerShapeKt) for the Java files, which pass corner sizes in dp as raw floats.
package app.core

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object CornerShapes {
    /** RoundedCornerShape(size.dp): all four corners the same. */
    @JvmStatic fun rounded(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))

    /** RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart) in dp. */
    @JvmStatic fun rounded(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): RoundedCornerShape =
        RoundedCornerShape(Dp(topStart), Dp(topEnd), Dp(bottomEnd), Dp(bottomStart))
}
