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
}
