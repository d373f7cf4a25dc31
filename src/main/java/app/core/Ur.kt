// Obfuscated Color helpers and box the Java files use as Ur: members map onto androidx.compose.ui.graphics.Color (a colour as its packed long).
package app.core

import androidx.compose.ui.graphics.Color

class Ur(@JvmField val a: Long) {
    override fun equals(other: Any?): Boolean = other is Ur && other.a == a

    override fun hashCode(): Int = a.hashCode()

    override fun toString(): String = Color(a.toULong()).toString()

    companion object {
        // Color.Black, Color.Transparent, Color.Unspecified.
        @JvmField val b: Long = Color.Black.value.toLong()
        @JvmField val j: Long = Color.Transparent.value.toLong()
        @JvmField val k: Long = Color.Unspecified.value.toLong()

        // Color's class-init marker (its stability flag).
        @JvmField val l: Int = 0

        // color.copy(alpha = alpha)
        @JvmStatic @JvmName("b") fun b(alpha: Float, color: Color): Color = color.copy(alpha = alpha)

        // Color equality.
        @JvmStatic @JvmName("c") fun c(first: Color, second: Color): Boolean = first == second

        // color.alpha
        @JvmStatic @JvmName("d") fun d(color: Color): Float = color.alpha
    }
}
