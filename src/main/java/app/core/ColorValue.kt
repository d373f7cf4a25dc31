// Compose Color (a value class, a long in Java) under the name the Java files use: boxing, constants and the static helpers they call.
package app.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.colorspace.ColorSpace

/**
 * Every val here is computed once, when the object first loads, from the library's own Color
 * constants. A Java caller comparing a stored long with these fields therefore compares exact
 * packed bits.
 */
object ColorValue {
    /** Compose compiler's stability marker of Color; read before the value-class statics. */
    const val STABILITY: Int = 0
    /**
     * Like STABILITY, each of these six names is the constant 0. Java callers inline them when
     * they compile, so changing one means rebuilding those callers.
     */
    const val stability: Int = 0
    const val hashSeed: Int = 0
    const val defaultHash: Int = 0
    const val defaultValue: Int = 0
    const val MARKER: Int = 0
    const val DEFAULT_INDEX: Int = 0

    /**
     * Five names hold the packed bits of Color.Unspecified, so a caller can test for "no colour
     * given" with a plain long comparison against any of them.
     */
    @JvmField val UNSPECIFIED: Long = Color.Unspecified.packed()
    @JvmField val Unspecified: Long = Color.Unspecified.packed()
    @JvmField val UNSET: Long = Color.Unspecified.packed()
    @JvmField val unspecified: Long = Color.Unspecified.packed()
    @JvmField val DEFAULT: Long = Color.Unspecified.packed()

    /**
     * Nine names hold opaque black. An sRGB colour keeps its ARGB word in the upper 32 bits, so
     * 0xFF000000 packs to a negative long.
     */
    @JvmField val BLACK: Long = Color.Black.packed()
    @JvmField val black: Long = Color.Black.packed()
    @JvmField val defaultColor: Long = Color.Black.packed()
    @JvmField val DEFAULT_COLOR: Long = Color.Black.packed()
    @JvmField val fillColor: Long = Color.Black.packed()
    @JvmField val BASE_COLOR: Long = Color.Black.packed()
    @JvmField val baseColor: Long = Color.Black.packed()
    @JvmField val OUTLINE_COLOR: Long = Color.Black.packed()
    @JvmField val CONTENT: Long = Color.Black.packed()

    /**
     * Six names hold Color.Transparent. It packs to different bits from Unspecified, so a
     * transparent colour never matches the Unspecified fields, and an unspecified one never
     * matches these.
     */
    @JvmField val TRANSPARENT: Long = Color.Transparent.packed()
    @JvmField val transparent: Long = Color.Transparent.packed()
    @JvmField val Transparent: Long = Color.Transparent.packed()
    @JvmField val j: Long = Color.Transparent.packed()
    @JvmField val secondaryColor: Long = Color.Transparent.packed()
    @JvmField val SURFACE: Long = Color.Transparent.packed()

    @JvmField val WHITE: Long = Color.White.packed()
    @JvmField val primaryColor: Long = Color.White.packed()
    @JvmField val selectedContent: Long = Color.White.packed()

    /**
     * These are the six primaries, each opaque and fully saturated in sRGB, so red(RED) is 1f and
     * green(RED) is 0f.
     */
    @JvmField val RED: Long = Color.Red.packed()
    @JvmField val YELLOW: Long = Color.Yellow.packed()
    @JvmField val GREEN: Long = Color.Green.packed()
    @JvmField val CYAN: Long = Color.Cyan.packed()
    @JvmField val BLUE: Long = Color.Blue.packed()
    @JvmField val MAGENTA: Long = Color.Magenta.packed()

    /**
     * Color.value is a ULong, and toLong keeps all 64 bits, reading the top bit as the sign. No
     * part of the colour is lost when it is held in a Java long.
     */
    private fun Color.packed(): Long = value.toLong()

    /**
     * This is the inverse of packed: of(packed(c)) equals c for every Color, which lets box, unbox
     * and the helpers pass colours through longs.
     */
    private fun of(color: Long): Color = Color(color.toULong())

    /** Boxes a packed colour as the Color object that states, locals and lists hold. */
    @JvmStatic @JvmName("box") fun box(color: Long): Color? = of(color)

    /** SolidColor(color): the brush that paints one packed colour. */
    @JvmStatic fun solid(color: Long): SolidColor = SolidColor(of(color))

    /** The packed colour a SolidColor brush paints. */
    @JvmStatic fun solidValue(brush: Any?): Long = (brush as SolidColor).value.packed()

    /** The packed colour of a boxed Color. */
    @JvmStatic fun unbox(color: Any?): Long = (color as Color).packed()

    /** Color.copy(alpha = alpha). */
    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = of(color).copy(alpha = alpha).packed()
    /**
     * These four aliases of withAlpha take alpha first, as its signature does. For example,
     * withAlpha(0.5f, BLACK) keeps black's channels and colour space and sets alpha to 0.5.
     */
    @JvmStatic fun b(alpha: Float, color: Long): Long = withAlpha(alpha, color)
    @JvmStatic fun copy(alpha: Float, color: Long): Long = withAlpha(alpha, color)
    @JvmStatic fun copyWithAlpha(alpha: Float, color: Long): Long = withAlpha(alpha, color)
    @JvmStatic fun withAlphaFactor(alpha: Float, color: Long): Long = withAlpha(alpha, color)

    /** Color equality (the packed values are equal). */
    @JvmStatic fun isSameColor(first: Long, second: Long): Boolean = of(first) == of(second)
    /**
     * Value-class equality compares the packed ULong, so these nine aliases give the same answer
     * as comparing the two longs with ==.
     */
    @JvmStatic fun equalsValue(first: Long, second: Long): Boolean = isSameColor(first, second)
    @JvmStatic fun sameColor(first: Long, second: Long): Boolean = isSameColor(first, second)
    @JvmStatic fun colorEquals(first: Long, second: Long): Boolean = isSameColor(first, second)
    @JvmStatic fun valuesEqual(first: Long, second: Long): Boolean = isSameColor(first, second)
    @JvmStatic fun equalsColor(first: Long, second: Long): Boolean = isSameColor(first, second)
    @JvmStatic fun same(first: Long, second: Long): Boolean = isSameColor(first, second)
    @JvmStatic fun areEqual(first: Long, second: Long): Boolean = isSameColor(first, second)
    @JvmStatic fun equalsPacked(first: Long, second: Long): Boolean = isSameColor(first, second)

    /**
     * Components are read in the colour's own space. They lie in 0..1 for sRGB, but a space such
     * as extended sRGB can go outside that range.
     */
    @JvmStatic fun red(color: Long): Float = of(color).red
    @JvmStatic fun green(color: Long): Float = of(color).green
    @JvmStatic fun blue(color: Long): Float = of(color).blue
    @JvmStatic fun alpha(color: Long): Float = of(color).alpha
    /**
     * colorRed, colorGreen and colorBlue only forward to red, green and blue.
     */
    @JvmStatic fun colorRed(color: Long): Float = red(color)
    @JvmStatic fun colorGreen(color: Long): Float = green(color)
    @JvmStatic fun colorBlue(color: Long): Float = blue(color)

    /** Color.convert(colorSpace). */
    @JvmStatic fun convert(color: Long, colorSpace: ColorSpace): Long = of(color).convert(colorSpace).packed()

    /** Color.toString(): "Color(r, g, b, a, space)". */
    @JvmStatic fun describe(color: Long): String = of(color).toString()
    /**
     * All three return describe's Color(...) text unchanged.
     */
    @JvmStatic fun toColorString(color: Long): String = describe(color)
    @JvmStatic fun toStringValue(color: Long): String = describe(color)
    @JvmStatic fun toHexString(color: Long): String = describe(color)

    /** ColorFilter.tint(color): the colour drawn over the image in its shape (blend mode SrcIn, BlendMode 5). */
    @JvmStatic fun tint(color: Long): androidx.compose.ui.graphics.ColorFilter = androidx.compose.ui.graphics.ColorFilter.tint(of(color))
}
