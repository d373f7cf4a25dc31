package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class InstanceIdReplaceJob(
    private val host: CloudSessionManager,
    private val idReplacer: ModelSource
) : suspend (CoroutineScope) -> Unit {
    /** The form ServiceFactory2 builds it in: the completion is the one launch hands in when it starts the block. */
    constructor(host: CloudSessionManager, idReplacer: ModelSource, completion: Continuation<*>?) : this(host, idReplacer)

    override suspend fun invoke(scope: CoroutineScope) {
        // The bound reference always calls replaceInstanceId on this idReplacer, not on host.
        host.instanceIdFlow.collect(idReplacer::replaceInstanceId)
    }
}
