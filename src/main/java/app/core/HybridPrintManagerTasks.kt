// The jobs HybridPrintManager launches on its scope: the rest of its close, and the local agent's discovery for a profile.
package app.core

import kotlinx.coroutines.CoroutineScope

/** The rest of [HybridPrintManager.close], run on the manager's scope: the connection manager drops the printer's session. */
class HybridCloseTask(private val manager: HybridPrintManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.connectionManager.disconnect()
}

/**
 * The local agent's discovery for [config] in discovery run [generation] (HybridPrintManager.startDiscovery). Its steps
 * (printerDiscoverySuspend and the endpoint sessions) are not in the build yet, so the job fails if it is started.
 */
fun profileDiscovery(generation: Long, manager: HybridPrintManager, config: AgentConfig): suspend CoroutineScope.() -> Unit =
    { throw UnsupportedOperationException("Agent discovery for ${config.id} (run $generation) is not available") }
