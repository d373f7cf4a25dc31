/*
 * Refreshes a cloud session in two steps. A challenge request carries the current refresh token
 * and a SHA-256 hex digest of the next one. The reply's protocol version and instance are checked,
 * and a newline-joined payload is signed with the key manager. The signed refresh is then posted.
 * The returned session is validated, applied through SessionUpdateJob on Xi0.h, and reduced to a
 * ClientScope.
 */
package app.core

import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.core.Xi0

/** Refreshes the cloud session through a signed challenge. */
internal class RefreshSessionContinuation(
    private val cloudSession: CloudSession,
    private val refreshTokenHash: String,
    private val appAccessAssertion: String?,
    private val client: CloudSessionManager,
    private val requestTime: Long,
    private val accountId: String,
    private val sequence: Long,
    private val instanceId: String,
) {
    suspend fun invoke(): ClientScope {
        // JSONObject.put returns the same object, so challengeBase and challengeRequest are one
        // instance.
        val challengeBase = JSONObject().put("refreshToken", cloudSession.refreshToken).put("refreshProtocolVersion", 2)
        val challengeRequest = challengeBase.put("nextRefreshTokenHash", sha256Hex(refreshTokenHash))
        appAccessAssertion?.let { challengeRequest.put("appAccessAssertion", it) }
        val challenge = client.postJson("/api/v3/auth/refresh/challenge", challengeRequest)
        if (challenge.optInt("refreshProtocolVersion") != 2) {
            throw IllegalStateException("Cloud 正在升级，请稍后重试")
        }
        val challengeInstanceId = challenge.getString("instanceId")
        // If the reply names another instance than the client holds, the refresh stops before
        // anything is signed.
        if (challengeInstanceId != client.getInstanceId()) {
            throw IllegalStateException("云账户实例已变化，请重新登录")
        }
        val nonce = challenge.getString("nonce")
        val keyGeneration = challenge.getLong("keyGeneration")
        val refreshToken = cloudSession.refreshToken
        val refreshTokenDigest = sha256Hex(refreshToken)
        val nextTokenDigest = sha256Hex(refreshTokenHash)
        // The payload lines, in order, are refresh-v2, the instance id, the nonce, the current
        // token digest, the next token digest and the key generation, with no trailing newline.
        val builder = StringBuilder("refresh-v2\n").append(challengeInstanceId).append("\n").append(nonce).append("\n")
        builder.append(refreshTokenDigest).append("\n").append(nextTokenDigest).append("\n")
        val payload = builder.append(keyGeneration).toString()
        val signature = client.keyManager.sign(payload, requestTime)
        val refreshRequest = JSONObject().put("refreshToken", refreshToken).put("refreshProtocolVersion", 2)
            .put("nextRefreshToken", refreshTokenHash).put("keyGeneration", keyGeneration)
            .put("challengeId", challenge.getString("challengeId")).put("nonce", nonce)
            .put("instanceId", challengeInstanceId).put("clientSignature", signature)
        appAccessAssertion?.let { refreshRequest.put("appAccessAssertion", it) }
        val session = client.parseSession(client.postJson("/api/v3/auth/refresh", refreshRequest))
        val account = session.account
        // The response must repeat accountId, carry a non-blank display name and hold
        // refreshTokenHash as its new refresh token.
        if (account.id != accountId || account.displayName.isBlank() || session.refreshToken != refreshTokenHash) {
            throw IllegalStateException("账户会话响应无效，请重试")
        }
        withContext(Xi0.h) {
            SessionUpdateJob(client, accountId, instanceId, sequence, requestTime, session).invoke()
        }
        return ClientScope(sequence, session.accessToken, accountId, session.account.sessionId)
    }
}
