/*
 * Sends a diagnosis body to the cloud AI service in two posts. The first is a challenge request
 * bound to the body's requestId and SHA-256 hash. The second posts the body itself, signed with
 * the install key over a payload that carries the returned nonce. Install-key generation and
 * account authorization are checked again after signing, and the call aborts with
 * IllegalStateException if either changed.
 */
package app.core

import java.security.MessageDigest
import org.json.JSONObject

suspend fun AiApiClient.runDiagnosis(body: String, clientScope: ClientScope): Any? {
    if (!isActive(sessionStore.deletionReceiptFlow.value)) {
        throw IllegalStateException("Cloud 权益未开通或已到期".toString())
    }
    // The limit counts UTF-8 bytes: 131072 is 128 KiB, so 50,000 three-byte characters (150,000
    // bytes) fail.
    if (body.toByteArray(Charsets.UTF_8).size > 131072) {
        throw IllegalArgumentException("诊断资料超过 128 KiB".toString())
    }
    val string = JSONObject(body).getString("requestId")
    val instance = MessageDigest.getInstance("SHA-256")
    val bytes = body.toByteArray(Charsets.UTF_8)
    // Each digest byte becomes two lowercase hex digits, giving a 64-character string.
    val bodyJson = instance.digest(bytes).joinToString("") { "%02x".format(it) }
    val challenge = postRequest("POST", "/api/v3/ai/challenges", clientScope, JSONObject().put("requestId", string).put("bodySha256", bodyJson).toString()) as JSONObject
    val string2 = challenge.getString("nonce")
    // The fields are joined by newlines in this fixed order, and any change to a field or the
    // order alters the bytes that signChecked signs.
    val payload = listOf(
        "printdeck-ai-v1",
        "POST",
        "/api/v3/ai/diagnoses",
        clientScope.userId,
        sessionStore.instanceId,
        string,
        string2,
        bodyJson
    ).joinToString("\n")
    val keyStore = sessionStore.installKeyStore
    val currentGeneration = keyStore.currentGeneration()

    if (currentGeneration === null) {
        throw IllegalStateException("安装密钥暂不可用".toString());
    }
    var currentGeneration2 = currentGeneration.toLong();
    if (sessionStore.authorizationFor(clientScope) === null) {
        throw IllegalStateException("账户会话已变化".toString());
    }
    val signChecked = keyStore.signChecked(payload, currentGeneration2);
    if (!keyStore.isGenerationCurrent(currentGeneration2) || sessionStore.authorizationFor(clientScope) === null) {
        throw IllegalStateException("安装授权已变化".toString());
    }
    val result = parseAuthResponse(postRequest("POST", "/api/v3/ai/diagnoses", clientScope, body, mapOf("X-AI-Challenge" to challenge.getString("challengeId"), "X-AI-Nonce" to string2, "X-AI-Signature" to signChecked)) as JSONObject);
    return result
}
