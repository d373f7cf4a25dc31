// The density type of the Java files: the served androidx.compose.ui.unit.Density, with the Dp conversions under the plain names they call (the served ones carry the Dp value-class suffix).
package app.core

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/**
 * Java can't call the served Density's Dp conversions (toPx-0680j_4 and the like), so this type
 * adds them with the Dp as its float value:
 *   toPx(dp)       Dp.toPx()
 *   roundToPx(dp)  Dp.roundToPx()
 *   toDp(px)       Float.toDp() / Int.toDp(), as the Dp's value
 *   toDpValue(sp)  TextUnit.toDp() of a packed TextUnit, as the Dp's value
 * A density that the runtime hands out (LocalDensity, a layout node's density) is taken as this
 * type through [of], which forwards every member to it.
 */
interface Density : androidx.compose.ui.unit.Density {
    fun toPx(dp: Float): Float = Dp(dp).toPx()

    fun roundToPx(dp: Float): Int = Dp(dp).roundToPx()

    fun toDp(px: Float): Float = px.toDp().value

    fun toDp(px: Int): Float = px.toDp().value

    fun toDpValue(sp: Long): Float = TextUnit(Float.fromBits(sp.toInt()), TextUnitType(sp and 0xFF00000000L)).toDp().value

    companion object {
        /** The given served density as this type: itself when it is one, otherwise a forwarder. */
        @JvmStatic
        fun of(density: Any?): Density =
            density as? Density ?: Forwarding(density as androidx.compose.ui.unit.Density)
    }

    private class Forwarding(val base: androidx.compose.ui.unit.Density) :
        Density, androidx.compose.ui.unit.Density by base {
        override fun equals(other: Any?): Boolean = other is Forwarding && other.base == base || other == base

        override fun hashCode(): Int = base.hashCode()

        override fun toString(): String = base.toString()
    }
}
