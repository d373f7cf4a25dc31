// The stroke draw style as the Java files build it (new StrokeStyle(width, miter, cap, join, pathEffect, defaultsMask), now StrokeStyle.of): the served drawscope.Stroke.
package app.core

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

object StrokeStyle {
    /**
     * Stroke's default-argument constructor as R8 left it: a set bit of defaultsMask leaves that
     * argument at Stroke's default (1 width 0, 2 miter, 4 cap Butt, 8 join Miter, 16 no path
     * effect). cap is StrokeCap's value (0 Butt, 1 Round, 2 Square), join StrokeJoin's (0 Miter,
     * 1 Round, 2 Bevel).
     */
    @JvmStatic
    fun of(width: Float, miter: Float, cap: Int, join: Int, pathEffect: PathEffect?, defaultsMask: Int): Stroke =
        Stroke(
            width = if (defaultsMask and 1 != 0) 0.0f else width,
            miter = if (defaultsMask and 2 != 0) Stroke.DefaultMiter else miter,
            cap = if (defaultsMask and 4 != 0) Stroke.DefaultCap else capOf(cap),
            join = if (defaultsMask and 8 != 0) Stroke.DefaultJoin else joinOf(join),
            pathEffect = if (defaultsMask and 16 != 0) null else pathEffect,
        )

    private fun capOf(value: Int): StrokeCap = when (value) {
        0 -> StrokeCap.Butt
        1 -> StrokeCap.Round
        else -> StrokeCap.Square
    }

    private fun joinOf(value: Int): StrokeJoin = when (value) {
        0 -> StrokeJoin.Miter
        1 -> StrokeJoin.Round
        else -> StrokeJoin.Bevel
    }
}
