// Suspend form of StateHolderWrapper.clearSuspending (whose Java member takes a YT0 frame), for the Kotlin callers.
package app.core

/** Drains the connection's pending work in the wrapper's context, as clearSuspending does. */
suspend fun StateHolderWrapper.clearSuspending() {
    runInContext(JobQueueCommand(this, 3))
}
