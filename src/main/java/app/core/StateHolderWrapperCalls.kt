// Suspend form of StateHolderWrapper.clearSuspending (whose Java member takes a YT0 frame), for the Kotlin callers.
package app.core

/** Drains the connection's pending work in the wrapper's context, as clearSuspending does. */
suspend fun StateHolderWrapper.clearSuspending() {
    runInContext(JobQueueCommand(this, 3))
}

/** The connection's enabled state, set as StateHolderWrapper.setEnabledLocked does (disabling cancels its jobs). */
fun Connection.setEnabled(enabled: Boolean) = StateHolderWrapper(this, null).setEnabledLocked(enabled)
