package app.core

import kotlinx.coroutines.CoroutineScope
import app.core.lb0

class InstanceIdReplaceJob(
    private val host: CloudSessionManager,
    private val idReplacer: ModelSource
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The bound reference always calls replaceInstanceId on this idReplacer, not on host.
        lb0.o(host.instanceIds, idReplacer::replaceInstanceId)
    }
}
