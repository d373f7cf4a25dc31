// Compose's ColorModel (a value class, a packed long in Java: component count << 32 | id) as the statics the colour-space copies call.
package app.core

object ColorSpaces {
    /** ColorSpaces.MinId: the id of a space that has none. */
    @JvmField val UNDEFINED_ID: Int = -1
    /** ColorModel.Rgb (3 components, id 0). */
    @JvmField val RGB_ID: Long = (3L shl 32) or 0L
    private val names = mapOf(RGB_ID to "Rgb", ((3L shl 32) or 1L) to "Xyz", ((3L shl 32) or 2L) to "Lab", ((4L shl 32) or 3L) to "Cmyk")

    /** ColorModel equality (the packed values). */
    @JvmStatic fun sameId(a: Long, b: Long): Boolean = a == b

    /** ColorModel.toString of a packed model. */
    @JvmStatic fun nameOf(model: Long): String = names[model] ?: "Unknown"

    /** The served colour space that the copy copies, found by its name (the id is internal to Compose). */
    @JvmStatic fun served(space: ColorSpace): androidx.compose.ui.graphics.colorspace.ColorSpace {
        val spaces = androidx.compose.ui.graphics.colorspace.ColorSpaces
        return listOf(
            spaces.Srgb, spaces.LinearSrgb, spaces.ExtendedSrgb, spaces.LinearExtendedSrgb, spaces.Bt709, spaces.Bt2020,
            spaces.DciP3, spaces.DisplayP3, spaces.Ntsc1953, spaces.SmpteC, spaces.AdobeRgb, spaces.ProPhotoRgb, spaces.Aces,
            spaces.Acescg, spaces.CieXyz, spaces.CieLab, spaces.Oklab, spaces.Bt2020Hlg, spaces.Bt2020Pq,
        ).first { it.name == space.name }
    }
}
