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
    // The grant stays out of logs.
    override fun toString(): String = "BindResult(printerId=$printerId, deviceId=$deviceId, expiresAt=$expiresAt)"
}
