/*
 * Launches the start task, waits for the repository's result, and then emits the fitting
 * interaction events to the listener. Finally it clears the shared state's active interaction.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

private class SubscriptionJob(
    private val repository: CancellableDensity,
    private val timeoutMillis: Long,
    private val listener: EventChannelHolder,
    private val state: SyncState2,
) {
    suspend fun run(scope: CoroutineScope) {
        val job = scope.launch(block = InteractionStartTask(state, timeoutMillis, listener, null))
        val waitsForMetadata = repository.awaitResult()
        if (job.isActive) {
            // The start was not emitted yet: stop it and emit start and end together.
            job.cancelAndJoin()
            if (waitsForMetadata) {
                val started = StartedInteraction(timeoutMillis)
                val completed = CompletedInteraction(started)
                listener.emit(started)
                listener.emit(completed)
            }
        } else {
            // The start task is no longer active, so any recorded interaction is completed when
            // the awaited result is true and aborted otherwise.
            state.activeInteraction?.let {
                listener.emit(if (waitsForMetadata) CompletedInteraction(it) else AbortedInteraction(it))
            }
        }
        // Reached on every normal return, so the next run starts with no interaction.
        state.activeInteraction = null
    }
}
