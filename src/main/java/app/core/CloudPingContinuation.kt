package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class CloudPingContinuation(
    private val client: CloudSessionManager,
) : suspend (CoroutineScope) -> Unit {
    /** The form ServiceFactory2 builds it in: the completion is the one launch hands in when it starts the block. */
    constructor(client: CloudSessionManager, completion: Continuation<*>?) : this(client)

    override suspend fun invoke(scope: CoroutineScope) {
        // Any exception from the restore retry reaches the caller unchanged.
        client.retryRestoreWhileRestoring()
    }
}
