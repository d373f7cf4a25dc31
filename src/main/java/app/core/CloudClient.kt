/*
 * Sends authenticated JSON requests to the cloud API over OkHttp for the account session manager.
 * atSession gets authorization and runs the block on the IO dispatcher, request picks the method,
 * and sendRequest builds and runs the call, retries a 401 once after refreshing, and hands the
 * response to a parser. The session is checked against the account before sending and after
 * receiving, so a reply for a replaced session is never parsed. httpError turns failures into
 * IOExceptions.
 */
package app.core

import java.io.IOException
import java.net.URLEncoder
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

class CloudClient(
    val account: CloudSessionManager,
) {
    val httpClient = AgentChecks.httpClient()
    val endpoints = createApiEndpoints(
        httpBaseUrl = account.config.baseUrl,
        webSocketUrl = CloudConfig.defaultRelayUrl()
    )
    val socket = AiApiClient(endpoints, account, httpClient)

    suspend fun requireSubscribedSession(): Any = atSession { session ->
        requireActiveSubscription()
        session
    }

    /**
     * POST is chosen only when a payload is given. A non-2xx status throws httpError with the body
     * text, and a missing body is read as an empty string.
     */
    suspend fun request(path: String, session: ClientScope, payloadJson: JSONObject?): JSONObject = sendRequest(
        method = if (payloadJson != null) "POST" else "GET",
        path = path,
        session = session,
        payloadJson = payloadJson,
        parser = { response ->
            val text = response.body?.string().orEmpty()
            if (!response.isSuccessful) {
                throw httpError(response.code, text)
            }
            JSONObject(text)
        }
    ) as JSONObject

    suspend fun <T> atSession(block: suspend (ClientScope) -> T): T {
        val session = account.ensureAuthorization()
        return withContext(Dispatchers.IO) {
            block(session)
        }
    }

    suspend fun withSessionAndPayload(path: String, payload: SemVer): Any? = atSession { session ->
        request(path, session, payload.toJson())
    }

    /**
     * Throws IllegalStateException unless isActive accepts the current value of
     * deletionReceiptFlow.
     */
    internal fun requireActiveSubscription() {
        check(isActive(account.deletionReceiptFlow.value)) {
            "Cloud 订阅未激活或已到期"
        }
    }

    suspend fun sendRequest(
        method: String,
        path: String,
        session: ClientScope,
        payloadJson: JSONObject?,
        parser: (Response) -> Any?,
    ): Any? {
        var currentSession = session
        var authRetried = false
        while (true) {
            // Every pass, including the retry, stops here if the coroutine was cancelled and fails
            // if the session no longer maps to an authorization.
            coroutineContext.ensureActive()
            checkSession(currentSession)
            // These methods always carry a body, an empty one when there is no payload. Other
            // methods send none.
            val requestBody = if (method == "POST" || method == "PATCH" || method == "PUT") {
                payloadJson?.toString()?.toRequestBody("application/json".toMediaType())
                    ?: ByteArray(0).toRequestBody()
            } else {
                null
            }
            val request = Request.Builder()
                .url(endpoints.getCloudResource(path))
                .addHeader("Authorization", "Bearer ${currentSession.accessToken}")
                .addHeader("Accept", "application/json")
                .method(method, requestBody)
                .build()

            val response = httpClient.newCall(request).execute()
            // A 401 is retried once with refreshed authorization.
            if (response.code == 401 && !authRetried) {
                authRetried = true
                response.close()
                // The refreshed session replaces the old one, so the retry's header and both
                // session checks use it.
                currentSession = account.refreshAuthorization(currentSession)
                continue
            }
            response.use { resp ->
                if (resp.code == 401) {
                    // A second 401 after the refresh is not retried.
                    throw IOException("Cloud 暂时无法验证账户，请稍后重试")
                }
                // Checked again after the call, so a session that changed while the request was in
                // flight fails here.
                checkSession(currentSession)
                return parser(resp)
            }
        }
    }

    fun checkSession(session: ClientScope) {
        check(account.authorizationFor(session) != null) {
            "账户会话已变化，请重试"
        }
    }

    suspend fun requestEncoded(path: String, value: String): Any? = atSession { session ->
        request(path + "/" + encodeComponent(value), session, null)
    }

    /** Renames cloud printer [id] to [name] (the printer form's save, PrintSaveCoroutine): patchPrinterCoroutine in a session. */
    suspend fun runAs(id: String, name: String): Any? = atSession { session ->
        patchPrinterCoroutine(session, this, id, name)
    }

    /**
     * URLEncoder writes spaces as "+". Swapping them for %20 suits a path segment, so "a b"
     * becomes a%20b.
     */
    internal fun encodeComponent(value: String): String = URLEncoder.encode(value, Charsets.UTF_8.name()).replace("+", "%20")

    companion object {
        /** The subscription check for Java callers (ClearPendingState's session block). */
        @JvmStatic fun requireActiveSubscription(client: CloudClient) = client.requireActiveSubscription()

        @JvmStatic fun httpError(code: Int, message: String): IOException {
            // A 402 gives the subscription message. A 500 with body "err" gives "err (500)".
            return if (code == 402) {
                IOException("Cloud 订阅未激活或已到期")
            } else {
                IOException("$message ($code)")
            }
        }
    }
}
