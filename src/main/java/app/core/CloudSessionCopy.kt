// Kotlin's copy(account, pendingRefreshToken) for the Java CloudSession value, as the session code calls it.
package app.core

/** The session with another account or pending refresh token; tokens and expiry times stay. */
fun CloudSession.copy(
    account: CloudAccount = this.account,
    pendingRefreshToken: String? = this.pendingRefreshToken,
): CloudSession =
    CloudSession(accessToken, accessExpiresAt, refreshToken, refreshExpiresAt, account, pendingRefreshToken)
