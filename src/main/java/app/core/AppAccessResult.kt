// The cloud's answer to one app-access verification round: its decision, when to check again, the releases it names, the access token and the offline-access limit.
package app.core

import java.time.Instant

data class AppAccessResult(
    /** "allowed" grants access; any other value refuses it. */
    val decision: String,
    val message: String,
    val recheckAfterSeconds: Long,
    val latestRelease: ModelInfo?,
    val requiredRelease: ModelInfo?,
    val accessToken: String,
    val accessTokenExpiresIn: Long,
    val websocketUrl: String,
    val checkedAt: Instant?,
    val offlineAccessExpiresAt: Instant?,
    val policyRevision: Long,
)
