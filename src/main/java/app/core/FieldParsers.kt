// Parsing of the Spoolman form's number fields: blank means "not set", anything else must parse or the save stops with the field's name.
package app.core

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object FieldParsers {
    /** Shows a stored number in a form field: up to three decimals, no grouping, '.' as separator. */
    @JvmField
    val decimalFormat: DecimalFormat = DecimalFormat("0.###", DecimalFormatSymbols(Locale.ROOT)).apply {
        isGroupingUsed = false
    }

    @JvmStatic
    fun parseDoubleOrThrow(text: String, label: String): Double? {
        val trimmed = text.trim()
        if (trimmed.isEmpty()) return null
        val value = trimmed.toDoubleOrNull()
        require(value != null && value.isFinite()) { "${label}格式无效" }
        return value
    }

    @JvmStatic
    fun parseIntOrThrow(text: String, label: String): Int? {
        val trimmed = text.trim()
        if (trimmed.isEmpty()) return null
        return requireNotNull(trimmed.toIntOrNull()) { "${label}格式无效" }
    }
}
