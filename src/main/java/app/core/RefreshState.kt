package app.core

/**
 * The result comes back untyped, so callers must cast what await yields.
 */
private suspend fun refreshState(result: DeferredResult): Any? {
    return result.await()
}
