// The draw scope of the Java files' draw callbacks: the served androidx.compose.ui.graphics.drawscope.DrawScope, with the Dp, size and R8 default-argument draw calls they make under plain names.
package app.core

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke as StrokeCapHolder
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * The runtime hands a draw callback its DrawScope as Object; the Java files take it as this type
 * ([of] at the former casts), which forwards every DrawScope member to it and adds:
 *   toPx(dp), dpToPx(dp)   Dp(dp).toPx()
 *   spToPx(sp)             sp.toPx() (a TextUnit, packed as a long in Java)
 *   size(), getSize()      the packed Size (getSize-NH-jbRc)
 * The static draw calls are DrawScope's draw*$default as R8 left them: the colour, offsets, sizes
 * and corner radii come packed in longs, and a set bit of mask leaves the parameter with that
 * index (in the served draw call's own parameter order) at its default. Each call names the served
 * member it forwards to.
 */
class DrawingScope private constructor(val scope: DrawScope) : DrawScope by scope {
    fun toPx(dp: Float): Float = Dp(dp).toPx()

    fun dpToPx(dp: Float): Float = Dp(dp).toPx()

    @JvmName("spToPx")
    fun spToPx(sp: TextUnit): Float = sp.toPx()

    fun size(): Long = scope.size.packedValue

    fun getSize(): Long = scope.size.packedValue

    /** drawCircle(brush, radius, center) with the center packed as Compose packs Offset. */
    fun drawCircle(brush: Brush, radius: Float, center: Long) = scope.drawCircle(brush, radius, Offset(center))

    /** The packed size under its obfuscated name (ContentDrawingScope.g.b()). */
    fun b(): Long = scope.size.packedValue

    override fun equals(other: Any?): Boolean = other is DrawingScope && other.scope == scope || other == scope

    override fun hashCode(): Int = scope.hashCode()

    companion object {
        /** The runtime's draw scope as this type. */
        @JvmStatic
        fun of(scope: Any?): DrawingScope = scope as? DrawingScope ?: DrawingScope(scope as DrawScope)

        private fun color(value: Long) = Color(value.toULong())

        private fun set(mask: Int, index: Int) = mask and (1 shl index) != 0

        private fun style(style: DrawStyle?, mask: Int, index: Int): DrawStyle = if (set(mask, index) || style == null) Fill else style

        /** drawCircle(color, radius, center, alpha, style, colorFilter, blendMode). */
        @JvmStatic
        fun drawCircle(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) {
            scope.drawCircle(
                color(color),
                radius = if (set(mask, 1)) scope.size.minDimension / 2f else radius,
                center = if (set(mask, 2)) scope.center else Offset(center),
                style = style(style, mask, 4),
            )
        }

        /** The same drawCircle. */
        @JvmStatic
        fun drawCircleDefault(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) =
            drawCircle(scope, color, radius, center, style, mask)

        /** drawLine(color, start, end, strokeWidth, cap, pathEffect, alpha, colorFilter, blendMode); cap is StrokeCap's value. */
        @JvmStatic
        fun drawLine(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, pathEffect: PathEffect?, mask: Int) {
            scope.drawLine(
                color(color), Offset(start), Offset(end),
                strokeWidth = if (set(mask, 3)) StrokeCapHolder.HairlineWidth else strokeWidth,
                cap = if (set(mask, 4)) StrokeCapHolder.DefaultCap else capOf(cap),
                pathEffect = if (set(mask, 5)) null else pathEffect,
            )
        }

        /** drawPath(path, color, alpha, style, colorFilter, blendMode). */
        @JvmStatic
        fun drawPath(scope: DrawScope, path: Path, color: Long, style: DrawStyle?, mask: Int) {
            scope.drawPath(path, color(color), style = style(style, mask, 3))
        }

        /** drawPath(path, brush, alpha, style, colorFilter, blendMode). */
        @JvmStatic
        fun drawPath(scope: DrawScope, path: Path, brush: Brush, alpha: Float, style: DrawStyle?, mask: Int) {
            scope.drawPath(path, brush, alpha = if (set(mask, 2)) 1f else alpha, style = style(style, mask, 3))
        }

        /** drawRect(color, topLeft, size, alpha, style, colorFilter, blendMode). */
        @JvmStatic
        fun drawRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, style: DrawStyle?, mask: Int) {
            scope.drawRect(
                color(color),
                topLeft = if (set(mask, 1)) Offset.Zero else Offset(topLeft),
                size = if (set(mask, 2)) scope.size.offsetSize(if (set(mask, 1)) Offset.Zero else Offset(topLeft)) else Size(size),
                style = style(style, mask, 4),
            )
        }

        /** drawRect(brush, topLeft, size, alpha, style, colorFilter, blendMode). */
        @JvmStatic
        fun drawRect(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, mask: Int) {
            val offset = if (set(mask, 1)) Offset.Zero else Offset(topLeft)
            scope.drawRect(
                brush,
                topLeft = offset,
                size = if (set(mask, 2)) scope.size.offsetSize(offset) else Size(size),
                alpha = if (set(mask, 3)) 1f else alpha,
                style = style(style, mask, 4),
            )
        }

        /** drawRect(color, topLeft, size) filled: the colour drawRect with its style left out. */
        @JvmStatic
        fun fillRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, mask: Int) = drawRect(scope, color, topLeft, size, null, mask)

        /** drawRect(color) over the whole scope, as fillRect. */
        @JvmStatic
        fun drawColor(scope: DrawScope, color: Long, topLeft: Long, size: Long, mask: Int) = drawRect(scope, color, topLeft, size, null, mask)

        /** drawRect(brush, topLeft, size, alpha, style). */
        @JvmStatic
        fun fillRectWithBrush(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, mask: Int) =
            drawRect(scope, brush, topLeft, size, alpha, style, mask)

        /** drawRect(color, topLeft, size, style): the colour drawRect given a stroke. */
        @JvmStatic
        fun strokeRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, style: DrawStyle?, mask: Int) = drawRect(scope, color, topLeft, size, style, mask)

        /** drawRoundRect(color, topLeft, size, cornerRadius, style, alpha, colorFilter, blendMode). */
        @JvmStatic
        fun drawRoundRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, mask: Int) {
            val offset = if (set(mask, 1)) Offset.Zero else Offset(topLeft)
            scope.drawRoundRect(
                color(color),
                topLeft = offset,
                size = if (set(mask, 2)) scope.size.offsetSize(offset) else Size(size),
                cornerRadius = if (set(mask, 3)) CornerRadius.Zero else CornerRadius(cornerRadius),
                style = style(style, mask, 4),
            )
        }

        private fun Size.offsetSize(offset: Offset): Size = Size(width - offset.x, height - offset.y)

        private fun capOf(value: Int): StrokeCap = when (value) {
            0 -> StrokeCap.Butt
            1 -> StrokeCap.Round
            else -> StrokeCap.Square
        }
    }
}
