package app.core

import java.net.HttpURLConnection
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal suspend fun CloudSessionManager.loginCoroutine(documentSetVersion: String, loginParams: LoginRequest): Any? {
    // The RESTORING check and the counter increment happen together under one lock, and the
    // resulting epoch is passed to commitLogin.
    val resetEpoch = synchronized(lock) {
        check(resetState.value != PendingState.RESTORING) { "正在恢复登录，请稍后重试" }
        resetCount.incrementAndGet()
    }
    val iid = instanceId
    val keyman = keyManager
    val instanceKey = checkNotNull(keyman.keyGeneration()) { "安装实例密钥不可用，请稍后重试" }
    val subjectState = accountFlow.value ?: fetchAccount()
    // The version must match the account's version, otherwise this throws IllegalArgumentException
    // before any network request.
    require(documentSetVersion == subjectState.documentSetVersion) { "法律文档已更新，请重新打开登录页面" }
    return try {
        // A blank assertion counts as absent.
        val accessAssertion = accessAssertionSource.current()?.takeIf { !it.isBlank() }
        checkNotNull(accessAssertion) { "使用资格需要在线复核后才能登录" }
        val startPayload = JSONObject()
            .put("provider", loginParams.provider.id)
            .put("instanceId", iid)
        val challenge = postJson(this, "/api/v3/auth/challenge", startPayload)
        val nonce = challenge.getString("nonce")
        // The signature covers provider id, instance id and nonce, joined by newlines.
        val loginPayload = JSONObject(loginParams.credentials)
            .put("acceptedDocumentSetVersion", documentSetVersion)
            .put("challengeId", challenge.getString("challengeId"))
            .put("instanceId", iid)
            .put("nonce", nonce)
            .put("clientPublicKey", synchronized(keyman.lock) { keyman.encodeKey(keyman.publicKey(keyman.keyPair()), true) })
            .put("clientSignature", keyman.sign("${loginParams.provider.id}\n$iid\n$nonce"))
            .put("deviceName", deviceInfo.deviceName)
            .put("platform", deviceInfo.platform)
            .put("appVersion", "0.0.56")
            .put("appAccessAssertion", accessAssertion)
        val session = parseSession(this, postJson(this, "/api/v3/auth/${loginParams.provider.id}/login", loginPayload))
        // The session is applied even if the caller is cancelled meanwhile.
        withContext(NonCancellable) {
            commitLogin(resetEpoch, iid, instanceKey, session)
        }
        session.profile
    } catch (error: CodedStateException) {
        val message = error.message ?: ""
        // A 503 maps regardless of message, while 428 and 409 need their exact messages; any other
        // code returns null.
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
        // Unmapped errors are rethrown as they are. Mapped ones keep the original as the cause.
        if (userMessage != null) throw IllegalStateException(userMessage, error) else throw error
    }
}
