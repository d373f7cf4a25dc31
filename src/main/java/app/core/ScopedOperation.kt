/*
 * Runs next against the snapshot once the coroutine is confirmed active, calling
 * client.checkSession with the snapshot before and after, then returns next's value.
 */
package app.core

import kotlin.coroutines.coroutineContext

class ScopedOperation(
    private val client: CloudClient,
    private val snapshot: ClientScope,
    private val next: ComposeContentAction,
) {
    suspend operator fun invoke(): Any? {
        Jobs.ensureActive(coroutineContext)
        client.checkSession(snapshot)
        val value = (next as suspend (ClientScope) -> Any?)(snapshot)
        client.checkSession(snapshot)
        return value
    }
}
