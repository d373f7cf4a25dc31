// The root screen's emergency-stop state for the header (DeckHeaderComposables reads it) and the composition local MainScaffold provides it through.
package app.core

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * What the header's emergency-stop action shows: whether it is there, whether it may be used,
 * whether a stop is being sent, why it can't be used ([message], null when it can), and the stop.
 */
class EmergencyStopState(
    @JvmField val visible: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val stopping: Boolean,
    @JvmField val message: String?,
    onStop: () -> Any?,
) {
    /** The stop, as the header's action button runs it (DeckHeaderComposables reads it under this name). */
    @JvmField val detail: ValueProvider = ValueProvider { onStop() }
}

/** The emergency stop's state under the name MainScaffold gives it. */
typealias EstopState = EmergencyStopState

object EstopLocals {
    /** The emergency stop's state for the screens under the main scaffold: hidden and unusable outside it. */
    @JvmField
    val localEstop: ProvidableCompositionLocal<EmergencyStopState> =
        staticCompositionLocalOf { EmergencyStopState(false, false, false, null) { Unit } }
}
