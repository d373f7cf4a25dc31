// The window's layout setting as the adaptive panels read it (ComposeComponents.isCompactWidth): WindowLocals.layoutSettings carries LayoutSettings.
package app.core

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** Whether the compact-width layouts (full-width sheets below 600 dp) are in use. */
class LayoutSettings(val isEnabled: Boolean)

object WindowLocals {
    /** The layout setting; compact-width layouts are on unless a screen provides otherwise. */
    @JvmField
    val layoutSettings: ProvidableCompositionLocal<LayoutSettings> = staticCompositionLocalOf { LayoutSettings(true) }
}
