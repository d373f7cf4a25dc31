package app.core

import java.io.IOException
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.Response

class GrantAuthorizer(
    private val grants: GrantStore,
    private val authorizationState: AuthorizationStore,
    agentSource: () -> AttestedAliasManager
) : GrantRequestGate {
    private val pendingGrants = LinkedHashMap<Any, Any>()
    private val inFlight = mutableMapOf<Call, Grant>()
    private val validator = AuthorizationState(19)
    private val agentProvider = lazy(agentSource)
    private val agentClient = lazy { createAgentClient(this) }
    val agent: AttestedAliasManager get() = agentProvider.value

    suspend fun fetchCredential(agentId: Long, grant: Grant, cacheKey: CacheKey, call: Call): Response? {
        if (!agent.isGenerationCurrent(agentId)) return null
        val pending = Ref.BooleanRef()
        // The call is registered in inFlight only when authorize accepts the grant and the ticket
        // matches. Otherwise it returns null before any request.
        if (!authorizationState.authorize(grant) {
                if (validator.matchesTicket(cacheKey)) {
                    synchronized(inFlight) { inFlight[call] = grant }
                    pending.element = true
                }
            } || !pending.element) return null
        try {
            // Agent generation, grant and ticket are rechecked before, during and after the call,
            // because any of them may change while the request is pending.
            if (!agent.isGenerationCurrent(agentId) || !authorizationState.isAuthorized(grant) || !validator.matchesTicket(cacheKey)) {
                call.cancel()
                return null
            }
            val response = run {
                try {
                    call.awaitResponse()
                } catch (error: IOException) {
                    if (!agent.isGenerationCurrent(agentId) || !authorizationState.isAuthorized(grant) || !validator.matchesTicket(cacheKey)) throw IOException("Agent 授权或实例密钥已失效，请求结果未知", error)
                    throw error
                }
            }
            // A response that arrives after invalidation is closed and reported as an unknown
            // outcome instead of being returned.
            if (!agent.isGenerationCurrent(agentId) || !authorizationState.isAuthorized(grant) || !validator.matchesTicket(cacheKey)) {
                response.close()
                throw IOException("Agent 授权或实例密钥已失效，请求结果未知")
            }
            return response
        } finally {
            // Unregisters the call on every exit path, including early returns and exceptions.
            synchronized(inFlight) { inFlight.remove(call) }
        }
    }
}
