// Text-unit helpers the Java files call under several names: each maps onto androidx.compose.ui.unit (TextUnit as its packed long);
// n() is the header's emergency-stop icon (a placeholder).
package app.core

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp

object TextSizes {
    // n.sp for a whole number of scaled pixels.
    @JvmStatic @JvmName("sp") fun sp(value: Int): TextUnit = value.sp
    @JvmStatic @JvmName("sp") fun sp(value: Float): TextUnit = value.sp
    @JvmStatic @JvmName("sizeOf") fun sizeOf(value: Int): TextUnit = value.sp
    @JvmStatic @JvmName("m") fun m(value: Int): TextUnit = value.sp
    @JvmStatic @JvmName("textSize") fun textSize(value: Int): TextUnit = value.sp
    @JvmStatic @JvmName("size") fun size(value: Int): TextUnit = value.sp
    @JvmStatic @JvmName("toSp") fun toSp(value: Int): TextUnit = value.sp
    @JvmStatic @JvmName("scaledSize") fun scaledSize(value: Int): TextUnit = value.sp
    @JvmStatic @JvmName("packed") fun packed(value: Int): TextUnit = value.sp

    // TextUnit(value, type): the callers pass the raw type (4294967296L is TextUnitType.Sp).
    @JvmStatic @JvmName("sp") fun sp(value: Float, type: Long): TextUnit = TextUnit(value, TextUnitType(type))
    @JvmStatic @JvmName("pack") fun pack(value: Float, type: Long): TextUnit = TextUnit(value, TextUnitType(type))
    @JvmStatic @JvmName("of") fun of(value: Float, type: Long): TextUnit = TextUnit(value, TextUnitType(type))
    @JvmStatic @JvmName("toSp") fun toSp(value: Float, type: Long): TextUnit = TextUnit(value, TextUnitType(type))
    @JvmStatic @JvmName("toTextUnit") fun toTextUnit(value: Float, type: Long): TextUnit = TextUnit(value, TextUnitType(type))
    @JvmStatic @JvmName("withType") fun withType(value: Float, type: Long): TextUnit = TextUnit(value, TextUnitType(type))
    @JvmStatic @JvmName("textUnit") fun textUnit(value: Float, type: Long): TextUnit = TextUnit(value, TextUnitType(type))
    @JvmStatic @JvmName("scaledTextUnit") fun scaledTextUnit(value: Float, type: Long): TextUnit = TextUnit(value, TextUnitType(type))

    // unit.value: the number of a packed TextUnit.
    @JvmStatic @JvmName("value") fun value(unit: TextUnit): Float = unit.value
    @JvmStatic @JvmName("valueOf") fun valueOf(unit: TextUnit): Float = unit.value

    private var nIcon: ImageVector? = null

    /** The icon of the header's emergency-stop action (DeckHeaderComposables): the placeholder icon, built once. */
    @JvmStatic @JvmName("n") fun n(): ImageVector = nIcon ?: placeholderIcon("TextSizes.n").also { nIcon = it }
}
