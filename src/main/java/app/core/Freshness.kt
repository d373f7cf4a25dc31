// Whether a printer state relayed by the remote agent is recent enough to act on (an emergency stop needs it).
package app.core

object Freshness {
    /** How old a relayed state may be, in milliseconds. */
    const val MAX_AGE_MS = 10_000L

    @JvmStatic
    fun isFresh(updatedAt: Long?, now: Long): Boolean = updatedAt != null && now - updatedAt <= MAX_AGE_MS
}
