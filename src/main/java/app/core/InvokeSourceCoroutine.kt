package app.core

/**
 * Runs [loadSettings] and discards its result.
 */
private suspend fun invokeSourceCoroutine(loadSettings: suspend () -> Any?) {
    // The result is dropped; any exception reaches the caller.
    loadSettings()
}
