// The agent session flow's callbacks over GrantAuthorizer: publishing a verified session, and the sessions' provider.
package app.core

/**
 * Publishes a verified session into the authorizer's cache while its ticket still matches. The
 * verify reply's lifetime is not read by the flow, so a cached session is reused for at most
 * SESSION_REUSE_MS.
 */
class AuthCallback(
    private val authorizer: GrantAuthorizer,
    private val cacheKey: CacheKey,
    private val deviceId: String,
    private val baseUrl: String,
    private val clientId: String,
    private val session: AgentSession,
    private val generation: Long,
    private val lease: GrantLease,
) : () -> Boolean {
    override fun invoke(): Boolean {
        if (!authorizer.validator.matchesTicket(cacheKey)) return false
        synchronized(authorizer.pendingRequests) {
            authorizer.pendingRequests[deviceId] = PendingGrant(
                session, lease.keyEpoch, cacheKey, baseUrl, clientId, generation,
                System.currentTimeMillis() + SESSION_REUSE_MS,
            )
        }
        return true
    }

    private companion object {
        const val SESSION_REUSE_MS = 5 * 60 * 1000L
    }
}

/** The agent sessions' provider: the grant and authorization stores, and the client's invalidateSession. */
class AgentSessionProvider(
    @JvmField val grants: GrantStore,
    @JvmField val authorizations: AuthorizationStore,
    @JvmField val invalidateSession: (String) -> Unit,
)
