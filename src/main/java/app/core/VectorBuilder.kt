// The vector icon builder as the Java files call it (new VectorBuilder(name, sizes..., defaultsMask), VectorBuilder.addPath/a, build/b): the served ImageVector.Builder.
package app.core

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode

/**
 * The constructor is ImageVector.Builder's default-argument one as R8 left it: a set bit of
 * defaultsMask leaves that argument at the Builder's default (1 name, 32 tintColor Unspecified,
 * 64 tintBlendMode SrcIn, 128 autoMirror false). tintColor is the packed Color, tintBlendMode
 * BlendMode's value.
 */
class VectorBuilder(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    defaultsMask: Int,
) {
    @JvmField
    val builder: ImageVector.Builder = ImageVector.Builder(
        name = if (defaultsMask and 1 != 0) "" else name,
        defaultWidth = androidx.compose.ui.unit.Dp(defaultWidth),
        defaultHeight = androidx.compose.ui.unit.Dp(defaultHeight),
        viewportWidth = viewportWidth,
        viewportHeight = viewportHeight,
        tintColor = if (defaultsMask and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
        tintBlendMode = if (defaultsMask and 64 != 0) BlendMode.SrcIn else blendModes[tintBlendMode],
        autoMirror = if (defaultsMask and 128 != 0) false else autoMirror,
    )

    fun build(): ImageVector = builder.build()

    // build() under its obfuscated name.
    fun b(): ImageVector = builder.build()

    companion object {
        // BlendMode's values 0..28 in order (its constructor is private).
        private val blendModes = listOf(
            BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn,
            BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor,
            BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen, BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten,
            BlendMode.ColorDodge, BlendMode.ColorBurn, BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference,
            BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue, BlendMode.Saturation, BlendMode.Color, BlendMode.Luminosity,
        )

        // builder.addPath(pathData = nodes, fill = fill), every other path attribute at its default.
        @JvmStatic
        fun addPath(builder: VectorBuilder, nodes: List<PathNode>, fill: Brush?): VectorBuilder {
            builder.builder.addPath(pathData = nodes, fill = fill)
            return builder
        }

        // addPath under its obfuscated name.
        @JvmStatic
        fun a(builder: VectorBuilder, nodes: List<PathNode>, fill: Brush?): VectorBuilder = addPath(builder, nodes, fill)
    }
}
