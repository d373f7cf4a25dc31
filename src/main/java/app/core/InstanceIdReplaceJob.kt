package app.core

import kotlinx.coroutines.CoroutineScope

class InstanceIdReplaceJob(
    private val host: CloudSessionManager,
    private val idReplacer: ModelSource
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The bound reference always calls replaceInstanceId on this idReplacer, not on host.
        host.instanceIdFlow.collect(idReplacer::replaceInstanceId)
    }
}
