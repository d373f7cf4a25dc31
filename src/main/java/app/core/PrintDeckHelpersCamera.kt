// The camera management panel's step navigation (moved from PrintDeckHelpers.kt) and the readers of its state holders.
@file:JvmName("PrintDeckHelpers")
@file:JvmMultifileClass

package app.core

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job

/**
 * Back from LIST dismisses the dialog. Otherwise ordinal 2 returns to EDIT while editing, ordinal
 * 3 returns to EDIT or DISCOVER, ordinal 4 returns to CONNECT, and any other phase returns to
 * LIST. Each of these moves also cancels discovery and clears the error.
 */
fun navigateFromState(
    onDismiss: () -> Unit,
    phase: MutableState<CameraPanelMode>,
    editMode: MutableState<Boolean>,
    counter: MutableIntState,
    job: MutableState<Any?>,
    busy: MutableState<Boolean>,
    probe: MutableState<Any?>,
    connect: MutableState<Any?>,
    error: MutableState<Any?>
) {
    var target = CameraPanelMode.LIST
    if (phase.value == CameraPanelMode.LIST) {
        onDismiss()
        return
    }
    when (phase.value.ordinal) {
        2 -> if (isEditing(editMode)) {
            target = CameraPanelMode.EDIT
        }
        3 -> target = if (isEditing(editMode)) CameraPanelMode.EDIT else CameraPanelMode.DISCOVER
        4 -> target = CameraPanelMode.CONNECT
    }
    setEditMode(counter, job, busy, probe, connect, error, phase, target)
}

/**
 * The counter is bumped first so the next request gets a new number. The running job is then
 * cancelled, and busy, probe and connect results are cleared.
 */
fun resetDiscovery(counter: MutableIntState, job: MutableState<Any?>, busy: MutableState<Boolean>, probe: MutableState<Any?>, connect: MutableState<Any?>) {
    counter.intValue = counter.intValue + 1
    (job.value as Job?)?.cancel(null)
    job.value = null
    busy.value = false
    probe.value = null
    connect.value = null
}

fun isEditing(mh: MutableState<Boolean>): Boolean = mh.value

fun setEditMode(
    counter: MutableIntState,
    job: MutableState<Any?>,
    busy: MutableState<Boolean>,
    probe: MutableState<Any?>,
    connect: MutableState<Any?>,
    error: MutableState<Any?>,
    phase: MutableState<CameraPanelMode>,
    target: CameraPanelMode
) {
    resetDiscovery(counter, job, busy, probe, connect)
    error.value = null
    phase.value = target
}

/** The camera form held by the panel. */
fun readForm(state: MutableState<Any?>): ExternalCameraConfig = state.value as ExternalCameraConfig

/** Whether the panel is busy (every input is disabled meanwhile). */
fun readLoading(state: MutableState<Boolean>): Boolean = state.value

/** The ONVIF device chosen in the search step, or null. */
fun readSelectedDevice(state: MutableState<Any?>): OnvifDeviceInfo? = state.value as OnvifDeviceInfo?
