/*
 * Fetches an agent's identity over TLS and accepts it only if the JSON response agrees with the
 * certificate hash held by the trust manager, with the advertised device id when verifyLocal is
 * set, and with the SHA-256 of its Ed25519 public key. invokeSuspend is a two-state machine. At
 * label 0 it builds a client around a fresh PinningTrustManager and sends the request through
 * awaitResponse. If that suspends, the saved fields let the label-1 resume carry on with the
 * Response. Only after every check passes does it set pinEnabled and return the identity paired
 * with the client.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.core

import java.security.MessageDigest
import java.util.Base64

import javax.net.ssl.SSLContext

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import okhttp3.Response

import org.json.JSONObject

class AgentIdentityFetcher(
    val config: AgentEndpoint,
    val verifyLocal: Boolean,
    completion: Continuation<Any?>?,
) : SuspendBlock(2, completion), (Any?, Any?) -> Any? {
    /**
     * Together with client, this keeps the label-0 objects across a suspension at awaitResponse;
     * both are assigned before label becomes 1.
     */
    lateinit var trustManager: PinningTrustManager
    lateinit var client: OkHttpClient
    /**
     * 0 means not started and 1 means waiting on awaitResponse; any other value makes
     * invokeSuspend throw.
     */
    var label: Int = 0

    /**
     * Each call builds a fresh instance bound to the given continuation and runs it from label 0,
     * so every invocation performs a new fetch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as AgentIdentityFetcher).invokeSuspend(Result.success(Unit))

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        AgentIdentityFetcher(config, verifyLocal, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val pinnedTrustManager: PinningTrustManager
        val pinnedClient: OkHttpClient
        val responseObject: Any?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            pinnedClient = client
            pinnedTrustManager = trustManager
            responseObject = result.getOrThrow()
        } else {
            result.getOrThrow()
            // Fails with IllegalArgumentException before any client or request is built, because
            // the hash checks below depend on a TLS handshake.
            require(config.tlsEnabled) { "Agent 必须启用 TLS" }
            pinnedTrustManager = PinningTrustManager()
            val sslContext = SSLContext.getInstance("TLS").also {
                it.init(null, arrayOf(pinnedTrustManager), null)
            }
            // With redirects disabled, the response comes only from the requested host, whose
            // certificate went through pinnedTrustManager.
            pinnedClient = OkHttpClient.Builder()
                .followRedirects(false)
                .followSslRedirects(false)
                .sslSocketFactory(sslContext.socketFactory, pinnedTrustManager)
                .hostnameVerifier(AgentHostnameVerifier())
                .build()
            val request = RequestBuilder(5).run {
                scriptUrl("${config.buildUrl()}/local/v3/identity")
                hotspotConfig()
            }
            val call = pinnedClient.newCall(request)
            // These are stored before label is set and awaitResponse is called, so a resumed call
            // can restore them.
            trustManager = pinnedTrustManager
            client = pinnedClient
            label = 1
            // When awaitResponse suspends, it returns COROUTINE_SUSPENDED; this object is later
            // resumed at label 1 with the Response as result.
            responseObject = awaitResponse(call, this)
            if (responseObject === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        // use closes the response even when the status check throws; a missing body becomes an
        // empty string, which JSONObject rejects.
        val response = (responseObject as Response).use { response ->
            check(response.isSuccessful) { "读取 Agent 身份失败 (${response.code})" }
            JSONObject(response.body?.string().orEmpty())
        }
        val identity = AgentIdentity(
            response.getString("deviceId"),
            response.getString("printerId"),
            response.getString("publicKey"),
            response.getString("spkiSha256"),
            response.optString("tlsSpkiSha256", response.getString("spkiSha256")),
            response.optString("agent"),
            when (response.optString("binding")) {
                "unbound" -> BindingState.UNBOUND
                "bound" -> BindingState.BOUND
                else -> BindingState.UNKNOWN
            },
            response.optBoolean("publicUpdate"),
        )
        // With verifyLocal false, the device-id comparison is skipped.
        check(!verifyLocal || identity.deviceId == config.deviceId) { "Agent 身份与局域网广播不一致" }
        val builtInHash = Base64.getEncoder().encodeToString(
            pinnedTrustManager.pinnedHash.get() ?: error("Agent did not present a certificate"),
        )
        // The comparison is on strings, so the response must carry the same padded standard Base64
        // that getEncoder produces.
        check(identity.tlsSpkiSha256 == builtInHash) { "Agent TLS 证书与身份响应不一致" }
        val spkiDer = Base64.getDecoder().decode(identity.publicKey.filterNot(Char::isWhitespace))
        // DER prefix of an Ed25519 SubjectPublicKeyInfo
        val header = byteArrayOf(
            0x30, 0x2A, 0x30, 0x05, 0x06, 0x03, 0x2B, 0x65, 0x70, 0x03, 0x21, 0x00,
        )
        // 44 bytes is the 12-byte prefix plus a 32-byte key, so any other key type or length is
        // rejected.
        require(spkiDer.size == 44 && spkiDer.copyOfRange(0, header.size).contentEquals(header)) {
            "Agent public key must be Ed25519"
        }
        // The digest covers the whole DER structure, prefix included, not only the raw 32 key
        // bytes.
        val fingerprint = Base64.getEncoder().encodeToString(
            MessageDigest.getInstance("SHA-256").digest(spkiDer),
        )
        check(identity.spkiSha256 == fingerprint) { "Agent 公钥与身份指纹不一致" }
        // This is reached only after every check passes; any thrown check leaves pinEnabled
        // unchanged.
        pinnedTrustManager.pinEnabled = true
        return identity to pinnedClient
    }
}
