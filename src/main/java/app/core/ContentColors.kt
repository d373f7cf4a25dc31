// The muted content colour that the emergency stop dialog's stop button takes while the stop can't be confirmed: a plain readable grey.
package app.core

import androidx.compose.ui.graphics.Color

object ContentColors {
    /** Muted text: a mid grey, readable on the light and the dark theme. */
    @JvmField val muted: Long = Color(0xFF8A8F98).value.toLong()
}
