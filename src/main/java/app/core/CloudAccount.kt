// The signed-in cloud user as the session holds it: profile, linked sign-in providers, server session and legal consent.
package app.core

/**
 * One cloud account record, parsed from a session or profile response ("userId" or "id",
 * displayName, avatarUrl, linkedProviders, sessionId, legalConsentVersion,
 * currentLegalDocumentVersion) and stored with the session.
 */
data class CloudAccount(
    @JvmField val id: String,
    @JvmField val displayName: String,
    @JvmField val avatarUrl: String,
    @JvmField val linkedProviders: Set<String>,
    @JvmField val sessionId: String,
    @JvmField val legalConsentVersion: String?,
    @JvmField val currentLegalDocumentVersion: String,
) {
    /** The account id under the name the session code reads it by. */
    val userId: String
        get() = id
}
