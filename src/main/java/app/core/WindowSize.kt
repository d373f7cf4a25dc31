// The window's size class as the screens read it (WindowSize), and WindowSizeUtils: the CompositionLocal that carries it, under each name the screens use.
package app.core

import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * The window size class that the screens take from a CompositionLocal: compact (a phone held
 * upright, one column and the portrait card grid), or wider; expanded is the tablet layout.
 * DeviceLayout, which AppRoot classifies from the configuration, is the value.
 */
interface WindowSize {
    fun isCompact(): Boolean
    fun isExpanded(): Boolean
    fun isPortrait(): Boolean = isCompact()
}

/**
 * The window size local. The screens name it compactTokens, localWindowSize, LOCAL_WINDOW_SIZE
 * and localScreen; it is one local, the window layout that AppRoot provides
 * (WindowLayouts.localWindowClass).
 */
object WindowSizeUtils {
    @JvmField
    val localWindowSize: ProvidableCompositionLocal<DeviceLayout> = WindowLayouts.localWindowClass

    @JvmField
    val compactTokens: ProvidableCompositionLocal<DeviceLayout> = localWindowSize

    @JvmField
    val LOCAL_WINDOW_SIZE: ProvidableCompositionLocal<DeviceLayout> = localWindowSize

    @JvmField
    val localScreen: ProvidableCompositionLocal<DeviceLayout> = localWindowSize
}
