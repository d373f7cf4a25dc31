// Binds an agent to the signed-in account for the agent page (AgentBinder2): AgentBindSuspend's bind over the app's cloud client.
package app.core

/** Runs the bind of an agent endpoint: its identity over a pinned client, the cloud's ticket, the agent's bind and its checks. */
class AgentBindingRunner(private val runner: BlockingRunner, private val cloud: CloudClient) {
    /** The agent at [endpoint] bound to [account] (the account the cloud client is signed in as): its grant and fingerprints. */
    suspend fun bindEndpointBlocking(endpoint: AgentEndpoint, account: CloudAccount): BindResult = bindAgent(runner, endpoint, cloud)
}
