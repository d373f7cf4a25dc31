// Dp (androidx.compose.ui.unit.Dp, a value class) boxing and comparisons for the Java files, which hold a Dp as its raw float.
package app.core

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceIn

object DpMath {
    /** The boxed Dp of a raw value, as states, lists and comparisons hold it. */
    @JvmStatic @JvmName("box") fun box(value: Float): Dp? = Dp(value)

    /** Dp.compareTo: negative, zero or positive as first is below, at or above second. */
    @JvmStatic fun compare(first: Float, second: Float): Int = Dp(first).compareTo(Dp(second))
    @JvmStatic fun compareTo(first: Float, second: Float): Int = compare(first, second)
    @JvmStatic fun a(first: Float, second: Float): Int = compare(first, second)

    /** Dp equality of two raw values. */
    @JvmStatic fun areEqual(first: Float, second: Float): Boolean = Dp(first) == Dp(second)
    @JvmStatic fun isEqual(first: Float, second: Float): Boolean = areEqual(first, second)

    /** value.coerceIn(min, max), boxed: PrintJobSummary's preferred thumbnail size, held between its lower and upper bound. */
    @JvmStatic @JvmName("clamp") fun clamp(max: Float, value: Dp?, min: Dp?): Dp? = value!!.coerceIn(min!!, Dp(max))
}
