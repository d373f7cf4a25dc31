// A completed agent binding, written into the bound printer's profile (Connection.updatePrinter): which profile and agent, the access token, both key fingerprints and the address it was bound at.
package app.core

data class AgentBindingEvent(
    val printer: PrinterActions,
    val profileId: String,
    val agentId: String,
    val accessToken: String,
    val deviceSpkiSha256: String?,
    val tlsSpkiSha256: String?,
    val address: String?,
) : (AgentConfig) -> AgentConfig {
    /** The profile with this agent bound to it (a profile other than [profileId] stays as it is). */
    override fun invoke(config: AgentConfig): AgentConfig = if (config.id != profileId) config else config.copy(
        deviceId = agentId, agentAddress = address, agentToken = accessToken,
        deviceSpkiSha256 = deviceSpkiSha256, tlsSpkiSha256 = tlsSpkiSha256, mismatch = false,
    )

    // The token stays out of logs.
    override fun toString(): String = "AgentBindingEvent(profileId=$profileId, agentId=$agentId, address=$address)"
}
