// The text style as the Java files build it (new TextStyleSpec(color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, defaultsMask), now TextStyleSpec.of; TextStyleSpec.DEFAULT): the served TextStyle.
package app.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

object TextStyleSpec {
    // TextStyle.Default.
    @JvmField val DEFAULT: TextStyle = TextStyle.Default

    /**
     * TextStyle's default-argument constructor as R8 left it, with the arguments the files pass:
     * a set bit of defaultsMask leaves that TextStyle parameter at its default (bit 0 color,
     * 1 fontSize, 2 fontWeight, 5 fontFamily, 7 letterSpacing, 15 textAlign, 17 lineHeight; the
     * files set every other bit). Colours and text units come packed, textAlign as TextAlign's value.
     */
    @JvmStatic
    fun of(
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textAlign: Int,
        lineHeight: Long,
        defaultsMask: Int,
    ): TextStyle = TextStyle(
        color = if (defaultsMask and 1 != 0) Color.Unspecified else Color(color.toULong()),
        fontSize = if (defaultsMask and (1 shl 1) != 0) TextUnit.Unspecified else unit(fontSize),
        fontWeight = if (defaultsMask and (1 shl 2) != 0) null else fontWeight,
        fontFamily = if (defaultsMask and (1 shl 5) != 0) null else fontFamily,
        letterSpacing = if (defaultsMask and (1 shl 7) != 0) TextUnit.Unspecified else unit(letterSpacing),
        textAlign = if (defaultsMask and (1 shl 15) != 0) TextAlign.Unspecified else align(textAlign),
        lineHeight = if (defaultsMask and (1 shl 17) != 0) TextUnit.Unspecified else unit(lineHeight),
    )

    // A packed TextUnit: the unit type in bits 32..39, the value's float bits in the low 32.
    private fun unit(packed: Long): TextUnit {
        val type = packed and 0xFF00000000L
        return if (type == 0L) TextUnit.Unspecified else TextUnit(Float.fromBits(packed.toInt()), TextUnitType(type))
    }

    // TextAlign's values: 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End.
    private fun align(value: Int): TextAlign = when (value) {
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        6 -> TextAlign.End
        else -> TextAlign.Unspecified
    }
}
