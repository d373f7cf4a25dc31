// A cloud session's authorization for one request: the session generation it was issued in, its access token, user and server session.
package app.core

/**
 * Issued by CloudSessionManager (authorizeFor, ensureAuthorization, refreshAuthorization). It stays
 * valid while the session's generation and user are unchanged; a sign-in or reset in between makes
 * requests made with it fail their session check.
 */
data class ClientScope(
    val generation: Long,
    val accessToken: String,
    val userId: String,
    val sessionId: String,
)
