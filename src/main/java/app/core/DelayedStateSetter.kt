/*
 * Waits Timeouts.TAP_TIMEOUT, emits elapsed through the callback, then records it in sync as
 * confirmed when isSpool, otherwise as pending.
 */
package app.core

import kotlinx.coroutines.delay

internal class DelayedStateSetter(
    private val callback: EventChannelHolder,
    private val elapsed: Elapsed,
    private val isSpool: Boolean,
    private val sync: SyncState2,
) {
    suspend operator fun invoke() {
        delay(Timeouts.TAP_TIMEOUT)
        callback.emit(elapsed)
        if (isSpool) sync.confirmed = elapsed else sync.pending = elapsed
    }
}
