/*
 * Obtains an agent session through a challenge and verify exchange with the configured agent
 * address, reusing a pending cached session when it still matches. The config is checked first,
 * then the pendingRequests cache under its own lock, and only on a miss are a sequence ticket, an
 * authorization challenge and two HTTP calls made. The nonce is signed, and the session published,
 * under the key store lock, and only while the store is not rotating and still on the generation
 * read before the requests. Missing input, a stale generation or a rotation give null; a failed
 * HTTP response throws IllegalStateException.
 */
package app.core

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class AgentAuthFlow(
    private val request: AgentConfig,
    private val context: GrantAuthorizer
) {
    suspend fun invoke(): AgentSession? {
        val path = request.agentAddress ?: return null
        // Trailing slashes are trimmed so the paths below join cleanly: "x/" becomes "x"; a blank
        // result ends with null.
        val baseUrl = path.trimEnd('/').takeIf { it.isNotBlank() } ?: return null
        val targetId = request.deviceId ?: return null
        val clientId = request.tlsSpkiSha256
        if (clientId == null || request.agentDisabled) {
            return null
        }

        // Forces the lazy provider to initialize before the key store is read.
        context.agentProvider.value
        // This generation only validates the cached entry; the requests below use a fresh read.
        val startGeneration = context.agent.currentGeneration() ?: return null
        val cached = synchronized(context.pendingRequests) {
            context.pendingRequests[targetId]
                ?.takeIf {
                    // An entry is reused only if it is unexpired and was made for the same base
                    // URL, client id and generation.
                    it.expiry > System.currentTimeMillis() &&
                        it.segment == baseUrl &&
                        it.clientId == clientId &&
                        it.generation == startGeneration
                }
        }
        // A cached entry must also still hold an authorized key epoch and a matching ticket, or a
        // full exchange runs.
        if (
            cached != null &&
            context.authorizationState.isAuthorized(cached.keyEpoch) &&
            context.validator.matchesTicket(cached.cacheKey)
        ) {
            return cached.session
        }

        val validator = context.validator
        // A new sequence for targetId is taken under the validator lock; the resulting key goes
        // with every fetch and is checked again before returning.
        val cacheKey = synchronized(validator.lock) {
            CacheKey(targetId, validator.nextSequence(targetId))
        }
        val challenge = context.authorizationState.acquire(
            targetId,
            MultiActionTask(7, context, targetId)
        )
        val keyEpoch = challenge.keyEpoch
        val grantRef = challenge.grant ?: return null

        // Read after acquire, so signing and publishing compare against the generation current
        // when the requests begin.
        val requestGeneration = context.agent.currentGeneration() ?: return null
        val client = ClientFactory.createFetchSource(baseUrl, clientId)
        val challengeBody = client.newCall(
            Request.Builder()
                .url("$baseUrl/local/v3/auth/challenge")
                .post(ByteArray(0).toRequestBody("application/json".toMediaType()))
                .build()
        )
        // A null from fetchCredential ends the flow with null; a 503 gets its own message, other
        // failures include the status code.
        val challengeJson = context.fetchCredential(requestGeneration, keyEpoch, cacheKey, challengeBody)
            ?.use { response ->
                if (!response.isSuccessful) {
                    val message = when (response.code) {
                        503 -> "Agent 远程授权暂不可用"
                        else -> "读取 Agent 授权挑战失败 (${response.code})"
                    }
                    throw IllegalStateException(message)
                }
                // A missing body becomes an empty string, which makes JSONObject throw.
                JSONObject(response.body?.string() ?: "")
            } ?: return null
        val nonce = challengeJson.getString("nonce")
        val signingKeys = context.agent
        // Signs only while the key store is open and still on the generation the request started with.
        val clientSignature = synchronized(signingKeys.lock) {
            if (!signingKeys.rotating) {
                signingKeys.loadState()
                if (signingKeys.generation.get() == requestGeneration) {
                    signingKeys.signWithAlias(signingKeys.resolveActiveAlias(signingKeys.loadState()), nonce)
                } else {
                    null
                }
            } else {
                null
            }
        } ?: return null
        // The verify request pairs the grant from acquire with the challengeId and the signed
        // nonce.
        val requestBody = JSONObject()
            .put("grant", grantRef)
            .put("challengeId", challengeJson.getString("challengeId"))
            .put("clientSignature", clientSignature)
        val verifyBody = client.newCall(
            Request.Builder()
                .url("$baseUrl/local/v3/auth/verify")
                .post(requestBody.toString().toRequestBody("application/json".toMediaType()))
                .build()
        )
        val sessionToken = context.fetchCredential(requestGeneration, keyEpoch, cacheKey, verifyBody)
            ?.use { response ->
                val verifyJson = if (response.isSuccessful) {
                    JSONObject(response.body?.string() ?: "")
                } else {
                    throw IllegalStateException("当前账户的 Agent 授权已失效 (${response.code})")
                }
                verifyJson.getString("sessionToken")
            } ?: return null
        val session = AgentSession(sessionToken, client, requestGeneration)

        val publishKeys = context.agent
        // Publishes the session only if the key store has not moved to another generation meanwhile.
        val published = synchronized(publishKeys.lock) {
            if (!publishKeys.rotating) {
                publishKeys.loadState()
                if (publishKeys.generation.get() == requestGeneration) {
                    context.authorizationState.commit(
                        keyEpoch,
                        AuthCallback(
                            context,
                            cacheKey,
                            targetId,
                            baseUrl,
                            clientId,
                            session,
                            requestGeneration,
                            challenge
                        )
                    )
                } else {
                    null
                }
            } else {
                null
            }
        }
        // The session is returned only if commit yielded true and the ticket still matches;
        // otherwise null.
        return session.takeIf { published == true && context.validator.matchesTicket(cacheKey) }
    }
}
