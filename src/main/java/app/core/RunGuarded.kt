/*
 * Executes a FilePageSwitch only while the print history tab is selected, and holds flagRef true
 * meanwhile.
 */
package app.core

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun runGuarded(state: StateHolderWrapper, modeState: StateCell<*>, flagRef: StateCell<Boolean>) {
        if (modeState.value != WorkbenchTab.PrintHistory) return
        flagRef.value = true
        try {
            suspendCoroutineUninterceptedOrReturn<Any?> { state.execute(FilePageSwitch(state, true, null), it) }
        } finally {
            // Because this is in finally, the flag is also cleared after a failure or
            // cancellation.
            flagRef.value = false
        }
    }
