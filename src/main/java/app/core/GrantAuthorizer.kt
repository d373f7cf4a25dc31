/*
 * Sends HTTP calls only while an agent grant stays valid. pendingRequests caches sessions, and
 * inFlight records each running call with its grant. fetchCredential rechecks agent generation,
 * grant authorization and validator ticket before the call, on failure and after the response. Key
 * rotation clears the cache and cancels every recorded call.
 */
package app.core

import java.io.IOException
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.Request
import okhttp3.Response

class GrantAuthorizer(
    @JvmField val grants: GrantStore,
    @JvmField val authorizationState: AuthorizationStore,
    agentSource: () -> AttestedAliasManager
) : GrantRequestGate {
    @JvmField val pendingRequests = LinkedHashMap<String, PendingGrant>()
    @JvmField val inFlight: MutableMap<Call, GrantEntry> = LinkedHashMap()
    @JvmField val validator = VariantHolder(19, LinkedHashMap<String, Long>(), Any())
    @JvmField val agentProvider = lazy(agentSource)
    private val agentClient = lazy { AgentClient(this) }
    val agent: AttestedAliasManager get() = agentProvider.value

    /** After the instance key rotates: forgets every cached session and cancels the calls in flight. */
    fun invalidateForInstanceKeyRotation() {
        synchronized(pendingRequests) { pendingRequests.clear() }
        // Copies the keys under the lock and cancels outside it, so cancel runs without holding
        // inFlight.
        val calls = synchronized(inFlight) { inFlight.keys.toList() }
        calls.forEach { it.cancel() }
    }

    /** Sends request under session when it is the cached one of its device, through fetchCredential; null otherwise. */
    override suspend fun execute(session: AgentSession, request: Request): Response? {
        // Reads the lazy provider so the agent exists before the cached session is looked up.
        agentProvider.value
        val entry = synchronized(pendingRequests) {
            pendingRequests.values.firstOrNull { it.session === session }
        } ?: return null
        return fetchCredential(session.keyEpoch, entry.keyEpoch, entry.cacheKey, session.client.newCall(request))
    }

    suspend fun fetchCredential(agentId: Long, grant: GrantEntry, cacheKey: CacheKey, call: Call): Response? {
        if (!agent.isGenerationCurrent(agentId)) return null
        val pending = Ref.BooleanRef()
        // The call is registered only inside authorize's block, and only when the ticket matches.
        // pending records that registration, so a false authorize or a block that did not register
        // both return null without sending.
        if (!authorizationState.authorize(grant) {
                if (validator.matchesTicket(cacheKey)) {
                    synchronized(inFlight) { inFlight[call] = grant }
                    pending.element = true
                }
            } || !pending.element) return null
        try {
            if (!agent.isGenerationCurrent(agentId) || !authorizationState.isAuthorized(grant) || !validator.matchesTicket(cacheKey)) {
                call.cancel()
                return null
            }
            val response = run {
                try {
                    call.awaitResponse()
                } catch (error: IOException) {
                    // A network failure after authority was lost becomes an IOException saying the
                    // outcome is unknown; otherwise the original error is rethrown.
                    if (!agent.isGenerationCurrent(agentId) || !authorizationState.isAuthorized(grant) || !validator.matchesTicket(cacheKey)) throw IOException("Agent 授权或实例密钥已失效，请求结果未知", error)
                    throw error
                }
            }
            if (!agent.isGenerationCurrent(agentId) || !authorizationState.isAuthorized(grant) || !validator.matchesTicket(cacheKey)) {
                response.close()
                throw IOException("Agent 授权或实例密钥已失效，请求结果未知")
            }
            return response
        } finally {
            // Unregisters the call on every exit path: return, cancel or throw.
            synchronized(inFlight) { inFlight.remove(call) }
        }
    }
}
