// The CompositionLocal that tells the control panel whether it may show its controls (ControlPanel shows nothing while it is false).
package app.core

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object LocalWindow {
    /** Whether the window shows the printer controls; they are shown unless a screen provides false. */
    @JvmField
    val controlsEnabled: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { true }
}
