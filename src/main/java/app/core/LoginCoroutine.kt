/*
 * Performs a cloud login through a challenge-response exchange. It reserves a reset epoch, then
 * checks the install key, the legal document version and the access assertion. Next it requests a
 * challenge and posts the signed credentials. The parsed session is committed under the epoch
 * taken at the start, and known HTTP error codes are turned into user messages.
 */
package app.core

import java.net.HttpURLConnection
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun CloudSessionManager.loginCoroutine(documentSetVersion: String, loginParams: LoginRequest): Any? {
    // Login is refused while a restore is in progress; otherwise the incremented reset count
    // becomes the epoch passed to commitLogin.
    val resetEpoch = synchronized(lock) {
        check(authStateFlow.value != PendingState.RESTORING) { "正在恢复登录，请稍后重试" }
        resetCount.incrementAndGet()
    }
    val iid = instanceId
    val keyman = installKeyStore
    val instanceKey = checkNotNull(keyman.currentGeneration()) { "安装实例密钥不可用，请稍后重试" }
    // Cached legal documents are used when present and fetched otherwise, and the caller's version
    // must match them exactly.
    val subjectState = legalDocumentsFlow.value ?: fetchLegalDocuments()
    require(documentSetVersion == subjectState.version) { "法律文档已更新，请重新打开登录页面" }
    return try {
        val accessAssertion = currentAccessAssertion()?.takeIf { !it.isBlank() }
        checkNotNull(accessAssertion) { "使用资格需要在线复核后才能登录" }
        val startPayload = JSONObject()
            .put("provider", loginParams.provider.key)
            .put("instanceId", iid)
        val challenge = postJson("/api/v3/auth/challenge", startPayload)
        val nonce = challenge.getString("nonce")
        val loginPayload = JSONObject(loginParams.credentials)
            .put("acceptedDocumentSetVersion", documentSetVersion)
            .put("challengeId", challenge.getString("challengeId"))
            .put("instanceId", iid)
            .put("nonce", nonce)
            .put("clientPublicKey", synchronized(keyman.lock) { keyman.getPublicKeyPem(keyman.resolveActiveAlias(keyman.loadState()), true) })
            .put("clientSignature", keyman.sign("${loginParams.provider.key}\n$iid\n$nonce"))
            .put("deviceName", config.deviceName)
            .put("platform", config.platform)
            .put("appVersion", "0.0.56")
            .put("appAccessAssertion", accessAssertion)
        val session = parseSession(postJson("/api/v3/auth/${loginParams.provider.key}/login", loginPayload))
        // The session is applied even if the caller is cancelled meanwhile.
        withContext(NonCancellable) {
            commitLogin(resetEpoch, iid, instanceKey, session)
        }
        session.account
    } catch (error: CodedStateException) {
        val message = error.message ?: ""
        // For example, code 428 with message legal_consent_required becomes the consent message,
        // and any unmatched case rethrows the original error unchanged.
        val userMessage =
            if (error.code == 428 && message == "legal_consent_required") {
                "请先阅读当期法律文档后再登录"
            } else if (error.code == HttpURLConnection.HTTP_CONFLICT && message == "legal_document_version_outdated") {
                "法律文档已更新，请重新打开登录页面"
            } else if (error.code == HttpURLConnection.HTTP_UNAVAILABLE) {
                "法律文档暂时不可用，请稍后重试"
            } else {
                null
            }
        if (userMessage != null) throw IllegalStateException(userMessage, error) else throw error
    }
}
