/*
 * Delegates to Fetcher.fetchAll with this scope and downstream, returning its result unchanged.
 */
package app.core

suspend fun ResultScope.FetchCoroutine(downstream: Downstream): Any? {
    return Fetcher.fetchAll(this, downstream)
}
