package app.core

import kotlinx.coroutines.CoroutineScope

internal class BooleanRequestCoroutine(
    private val client: AgentClient,
    private val config: AgentConfig,
    private val enabled: Boolean,
) {
    /**
     * Sends enabled to the agent's remote G-code switch, returning the setting the agent reports.
     */
    suspend operator fun invoke(scope: CoroutineScope) : Any? = client.load(
        config,
        DefaultValueSupplier(11),
        DispatchFunction5(12, enabled),
        ApiMapper(18),
    )
}
