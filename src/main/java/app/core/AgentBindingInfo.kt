// What the local connection keeps of a new agent binding besides its token: when the token expires and the agent's device id.
package app.core

data class AgentBindingInfo(
    val tokenExpiresAt: Long,
    val deviceId: String,
)
