package app.core

import kotlinx.coroutines.CoroutineScope

internal class BooleanRequestCoroutine(
    private val client: AgentClient,
    private val config: AgentConfig,
    private val enabled: Boolean,
) {
    /**
     * Sends enabled as a BooleanPayload to the Toggle endpoint, returning the response unchanged.
     */
    suspend operator fun invoke(scope: CoroutineScope) : Any? = client.request(
        config,
        { AgentEndpoint.Toggle },
        { BooleanPayload(enabled) },
        { it },
    )
}
