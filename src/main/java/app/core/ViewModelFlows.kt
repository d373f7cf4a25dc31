// What the app's view model (AuthStateViewModel) hands MainScaffold besides the cloud session: the app-update check state and the printer session store's first state.
package app.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The app-update check that MainScaffold follows (updater.updateState) and hands the settings
 * screen: the latest release found and whether a check runs or ran. Nothing starts a
 * check yet (ReleaseUpdateFetcher, the check's fetch, waits among the pending files), so the state
 * stays the unchecked one until [publish] is called with a check's result.
 */
class AppUpdater {
    private val state = MutableStateFlow(AppUpdateCheckState(null, false, false, null))

    val updateState: StateFlow<AppUpdateCheckState> = state.asStateFlow()

    /** Publishes a check's state. */
    fun publish(checkState: AppUpdateCheckState) {
        state.value = checkState
    }
}

/**
 * The printer session store's state before any printer is chosen: no profiles, no active printer
 * (the empty id), nothing loaded, no connection, default control cards (both orientations), the emergency stop asking
 * before it stops and the dial motion control. The timelapse list is not loaded yet (Loading): the timelapses tab's load
 * (modeSync -> JobQueueCommand 4) loads its root only while the list isn't Ready or the root is marked changed.
 */
fun initialPrinterSessionState(): PrinterSessionState = PrinterSessionState(
    emptyList<Any>(), "", emptyMap<Any, Any>(), 0L, 0L, null, null, emptyList<Any>(), AnnouncementLoadState.Ready, null,
    0L, 0L, RealtimeHealth.Connecting, null, null, emptyList<Any>(), AnnouncementLoadState.Ready, null, null,
    AnnouncementLoadState.Ready, null, 0L, null, AnnouncementLoadState.Ready, null, 0L, emptyList<Any>(),
    AnnouncementLoadState.Loading, null, emptyList<Any>(), null, null, null, null, false, ControlCardPreferences(), ControlCardPreferences(),
    false, EmergencyStopButtonMode.CONFIRM, MotionControlMode.DIAL, 0L, false, null, null, false, null,
    CoordinatedConnectionState.Idle, null, false, false, null, null, false, null, null, emptyList<Any>(),
    emptyList<Any>(), emptyList<Any>(), false, null,
)

/** A collected Boolean flow's value (MainScaffold reads connectedFlow's collected state with it). */
fun isTrue(state: androidx.compose.runtime.State<*>): Boolean = state.value as Boolean
