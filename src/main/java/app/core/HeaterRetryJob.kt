/*
 * Reloads printer state in a loop, sleeping for the backoff value before each try, until an
 * authoritative result arrives. Then, holding the owner's monitor, it writes the loaded heater
 * configuration into a new snapshot, but only if this run is still current and the printer is not
 * in a listed state. The emit happens after the lock is released.
 */
package app.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext

private class HeaterRetryJob(private val owner: HeaterOwner, private val backoff: Counter, private val client: MoonrakerClient, private val generation: Long, private val sessionId: String) {
    suspend operator fun invoke() {
        val job = currentCoroutineContext()[Job]
        while (true) {
            owner.sleep(backoff.value)
            // Cancellation is rethrown so the loop stops. Any other failure sets a 30-second
            // backoff and the loop tries again.
            val loaded = try { client.refreshPrinterState() } catch (e: CancellationException) { throw e } catch (e: Throwable) { backoff.value = 30_000L; continue }
            // A non-authoritative result sets the next wait to its retryAfterMillis, raised to at
            // least 1 ms.
            if (!loaded.authoritative) { backoff.value = loaded.retryAfterMillis.coerceAtLeast(1L); continue }
            val broadcast = synchronized(owner) {
                // A newer generation, session, client or active job means this run has been
                // superseded, so nothing is applied.
                if (owner.generation != generation || owner.snapshot.sessionId != sessionId || owner.client !== client || owner.activeJob !== job) return@synchronized null
                // Clearing activeJob and bumping both sequences together marks the retry as
                // finished.
                if (owner.snapshot.snapshot.printerState.lowercase() !in setOf("startup", "shutdown", "error", "disconnected")) { owner.activeJob = null; owner.sequenceCounter += 1L; owner.lastSequence = owner.sequenceCounter; val next = owner.snapshot.copy(sequence = owner.snapshot.sequence + 1L, heaterConfiguration = loaded.configuration); owner.snapshot = next; next }
                else null
            }
            broadcast?.let { owner.events.emit(StateMessage(it)); logDebug("Heater configuration retry completed") }
            // Returns after the first authoritative load, even when nothing was applied.
            return
        }
    }
}
