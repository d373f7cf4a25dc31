// Dp under the name zH: a boxed Dp (raw float g, compared as Dp) that the Java files construct with new zH(value),
// and the Dp comparisons that they call as statics, each taking a Dp as its raw float value.
package app.core

import androidx.compose.ui.unit.Dp

class zH(@JvmField val g: Float) : Comparable<zH> {
    override fun compareTo(other: zH): Int = a(g, other.g)

    override fun equals(other: Any?): Boolean = other is zH && b(g, other.g)

    override fun hashCode(): Int = Dp(g).hashCode()

    override fun toString(): String = c(g)

    companion object {
        /** Dp.compareTo: negative, zero or positive as first is below, at or above second. */
        @JvmStatic fun a(first: Float, second: Float): Int = Dp(first).compareTo(Dp(second))

        /** Dp equality of two raw values. */
        @JvmStatic fun b(first: Float, second: Float): Boolean = Dp(first) == Dp(second)

        /** Dp.toString, e.g. "8.0.dp". */
        @JvmStatic fun c(value: Float): String = Dp(value).toString()
    }
}
