// The state of a load shown in a panel or picker: its data once loaded, whether a load is running, and the failure message.
package app.core

/**
 * Kotlin callers build it with named arguments and copy(loading = true); the Java bodies read the
 * fields directly (loading, message, data).
 */
data class LoadState(
    @JvmField val data: Any? = null,
    @JvmField val loading: Boolean = false,
    @JvmField val message: String? = null,
)
