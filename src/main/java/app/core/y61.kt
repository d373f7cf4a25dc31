// Obfuscated helpers the Java files call as y61.* (R8 merged them): Color(argb), Color.toArgb and Modifier.focusable, mapped onto the served androidx.compose members (Color is a value class, so Kotlin).
package app.core

import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object y61 {
    // Color(argb), packed.
    @JvmStatic fun e(argb: Long): Long = Color(argb).value.toLong()

    // Color.toArgb() of a packed colour.
    @JvmStatic fun R(color: Long): Int = Color(color.toULong()).toArgb()

    // modifier.focusable(enabled, interactionSource).
    @JvmStatic fun aj(modifier: Modifier, enabled: Boolean, interactionSource: MutableInteractionSource?): Modifier =
        modifier.focusable(enabled, interactionSource)
}
