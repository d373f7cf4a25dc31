// A labelled value of the print job summary's stats row (PrintJobSummary: used and total time), sized from the card's layout.
package app.core

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

object StatRows {
    /** A packed TextUnit (the layout's text sizes) as its TextUnit. */
    private fun textUnit(packed: Long): TextUnit {
        val type = packed and 0xFF00000000L
        return if (type == 0L) TextUnit.Unspecified else TextUnit(Float.fromBits(packed.toInt()), TextUnitType(type))
    }

    /** [label] over [value], placed by [alignment] in [modifier]. */
    @Composable
    @JvmStatic
    fun statRow(label: String, value: String, layout: ControlCardLayout, modifier: Modifier, alignment: Alignment.Horizontal) {
        val colors = ThemeLocal.tokensLocal.current.colors
        Column(modifier, horizontalAlignment = alignment) {
            Text(label, color = Color(colors.textMuted.toULong()), fontSize = textUnit(layout.supportingSize),
                lineHeight = textUnit(layout.supportingLineHeight), maxLines = 1)
            Text(value, color = Color(colors.textPrimary.toULong()), fontSize = textUnit(layout.titleSize),
                lineHeight = textUnit(layout.titleLineHeight), fontWeight = FontWeight.Medium, maxLines = 1)
        }
    }
}
