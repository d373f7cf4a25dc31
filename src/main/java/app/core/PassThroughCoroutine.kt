package app.core

/**
 * Runs [delegate] and returns its result.
 */
private suspend fun passThroughCoroutine(delegate: suspend () -> Any?): Any? = delegate()
