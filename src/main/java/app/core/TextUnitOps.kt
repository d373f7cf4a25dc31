// The Java files' name for ui-unit's packed TextUnit helpers: TextUnit's equals and toString on the packed long, and its unit-type table.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

object TextUnitOps {
    /** The unit types in the order of their packed type bits: Unspecified, Sp, Em. */
    @JvmField
    val kinds: Array<TextUnitType> = arrayOf(TextUnitType.Unspecified, TextUnitType.Sp, TextUnitType.Em)

    /** TextUnit equality of two packed values. */
    @JvmStatic
    fun equalsPacked(a: Long, b: Long): Boolean = TextUnit(a) == TextUnit(b)

    /** TextUnit.toString of a packed value ("12.0.sp", "Unspecified"). */
    @JvmStatic
    fun toStringPacked(packed: Long): String = TextUnit(packed).toString()
}
