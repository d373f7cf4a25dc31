package app.core

/**
 * Runs [delegate] and returns its result.
 */
private suspend fun passThroughCoroutine(delegate: Callback): Any? = delegate()
