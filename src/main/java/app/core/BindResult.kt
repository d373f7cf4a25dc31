// The cloud's confirmation of an agent binding: the printer and device it bound, the agent's key fingerprints, the grant for local access and when it expires.
package app.core

data class BindResult(
    val printerId: String,
    val deviceId: String,
    val deviceSpkiSha256: String,
    val tlsSpkiSha256: String,
    val localGrant: String,
    val expiresAt: Long,
) {
    // The agent page (AgentBinder2) reads the same values under its own names: the grant is the agent's access token.
    val accessToken: String get() = localGrant
    val tokenExpiresAt: Long get() = expiresAt
    val agentId: String get() = deviceId
    val agentDeviceSpkiSha256: String get() = deviceSpkiSha256
    val agentTlsSpkiSha256: String get() = tlsSpkiSha256

    // The grant stays out of logs.
    override fun toString(): String = "BindResult(printerId=$printerId, deviceId=$deviceId, expiresAt=$expiresAt)"
}
