// When an agent update's status first failed to read and when it last did (elapsed-realtime milliseconds).
package app.core

import android.os.SystemClock

data class TimingRecord(
    val startedAt: Long,
    val lastFailureAt: Long,
) {
    /** The result has not been readable for long enough that the app says it cannot confirm it. */
    fun isUnconfirmed(): Boolean = lastFailureAt - startedAt >= UNCONFIRMED_AFTER_MS

    /** Polling has gone on long enough since the first failure to slow down. */
    fun hasTimedOut(): Boolean = SystemClock.elapsedRealtime() - startedAt >= TIMEOUT_MS

    private companion object {
        const val UNCONFIRMED_AFTER_MS = 30_000L
        const val TIMEOUT_MS = 180_000L
    }
}
