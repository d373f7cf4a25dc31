// A completed agent binding, written into the bound printer's profile: which profile and agent, the access token, both key fingerprints and the address it was bound at.
package app.core

data class AgentBindingEvent(
    val printer: SettingsPrinterUiState,
    val profileId: String,
    val agentId: String,
    val accessToken: String,
    val deviceSpkiSha256: String?,
    val tlsSpkiSha256: String?,
    val address: String?,
) {
    // The token stays out of logs.
    override fun toString(): String = "AgentBindingEvent(profileId=$profileId, agentId=$agentId, address=$address)"
}
