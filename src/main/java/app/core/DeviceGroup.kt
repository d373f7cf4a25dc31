// The printer runtime's group that the root screen tells which printer pages are shown (its visibility state).
package app.core

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The view model's printer runtime group. [state] holds which printer pages the current
 * destination shows (PrinterRuntimeVisibility: the files of a printer's detail page, the
 * announcements of Help), so that the runtime loads them while they are seen: the scaffold's
 * DestinationTracker publishes it at each destination, and ActionCallback's kind 1 publishes
 * neither when the scaffold leaves.
 */
class DeviceGroup {
    @JvmField
    val state = MutableStateFlow(PrinterRuntimeVisibility(false, false))
}
