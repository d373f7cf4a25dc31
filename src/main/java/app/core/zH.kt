// Dp comparisons that the Java files call under the name zH, each taking a Dp as its raw float value.
package app.core

import androidx.compose.ui.unit.Dp

object zH {
    /** Dp.compareTo: negative, zero or positive as first is below, at or above second. */
    @JvmStatic fun a(first: Float, second: Float): Int = Dp(first).compareTo(Dp(second))

    /** Dp equality of two raw values. */
    @JvmStatic fun b(first: Float, second: Float): Boolean = Dp(first) == Dp(second)

    /** Dp.toString, e.g. "8.0.dp". */
    @JvmStatic fun c(value: Float): String = Dp(value).toString()
}
