/*
 * Runs printer discovery on the given scope and waits on a shared result object. When a saved
 * address parses and an agentId exists, that endpoint is probed as BOUND alongside runDiscovery.
 * Once the result arrives, the scope's child jobs are cancelled.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal suspend fun HybridPrintManager.printerDiscoverySuspend(
    scope: CoroutineScope,
    config: AgentConfig,
    timeout: Long,
): DiagnosticsResult {
    val result = DelayUtils.createEmptyState()
    // Insertion-ordered set of launched endpoint URLs. It is handed to runDiscovery so that it
    // receives the saved endpoint's URL.
    val attempted = linkedSetOf<String>()
    config.agentAddress?.let { address ->
        runCatching { PrintDeckHelpers.parseAgentAddress(address) }.getOrNull()?.let { hostAndPort ->
            val endpoint = config.agentId?.let {
                AgentEndpoint(
                    it,
                    hostAndPort.address,
                    hostAndPort.port,
                    3,
                    true,
                    BindingState.BOUND,
                    "saved",
                )
            }
            if (endpoint != null && attempted.add(endpoint.buildUrl())) {
                scope.launch { launchProfileDiscovery(config, endpoint, timeout, result) }
            }
        }
    }
    scope.launch {
        runDiscovery(
            config,
            attempted,
            scope,
            timeout,
            result,
        )
    }
    // Cancels every child of the scope's Job, including children not launched here.
    return result.await().also { scope.coroutineContext[Job]?.children?.forEach { it.cancel() } }
}
