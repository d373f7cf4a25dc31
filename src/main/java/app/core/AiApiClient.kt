/*
 * Sends authorized JSON requests to a cloud service and turns the replies into JSONObjects or task
 * statuses. ensureAuthorized snapshots the current authorization from sessionStore and runs the
 * caller's block on Dispatchers.IO. postRequest resolves the path through settings, adds the
 * bearer token and sends the call asynchronously on httpClient. After the reply it checks again
 * that sessionStore still knows the session, so a reply for a switched account is dropped. Replies
 * outside 2xx, or without a JSON body, raise AiServiceException.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.json.JSONObject

public class AiApiClient(
    public val settings: VariantHolder,
    public val sessionStore: CloudSessionManager,
    client: OkHttpClient
) {
    /**
     * Built in init from the injected client's builder, so settings not changed there, such as the
     * read timeout, stay as in that client.
     */
    public val httpClient: OkHttpClient

    init {
        // Derived client without retries or redirects and with long timeouts.
        val builder = client.newBuilder()
        builder.retryOnConnectionFailure(false)
        builder.followRedirects(false)
        builder.followSslRedirects(false)
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(120L, unit)
        builder.writeTimeout(120L, unit)
        httpClient = builder.build()
    }

    /**
     * The authorization is read and snapshotted in the caller's context before the switch to IO,
     * and the block's result is returned unchanged.
     */
    public suspend fun ensureAuthorized(block: suspend (ClientScope) -> Any?): Any? {
        val session = sessionStore.currentAuthorization()
        val key = sessionStore.authorizeSnapshot(session)
        return withContext(Dispatchers.IO, AuthorizedCall(this@AiApiClient, key, block))
    }

    public suspend fun postRequest(
        method: String,
        path: String,
        session: ClientScope,
        jsonBody: String? = null,
        headers: Map<String, String> = emptyMap()
    ): Any? {
        // Checked before any network work, so a stale session sends no request.
        sessionStore.authorizationFor(session)
            ?: throw IllegalStateException("\u8d26\u6237\u4f1a\u8bdd\u5df2\u53d8\u5316")

        val requestBuilder = RequestBuilder(5)
        requestBuilder.url(settings.getCloudResource(path))
        requestBuilder.header("Authorization", "Bearer " + session.accessToken)
        requestBuilder.header("Accept", "application/json")

        // A null jsonBody sends no body at all rather than an empty JSON one.
        val requestBody: MacroPacket? = if (jsonBody != null) {
            val mediaType = MathUtils.parseMediaType("application/json")
            RequestBodies.create(jsonBody, mediaType)
        } else {
            null
        }
        requestBuilder.method(method, requestBody)
        for ((entryKey, entryValue) in headers.entries) {
            requestBuilder.header(entryKey, entryValue)
        }

        val request = requestBuilder.build()
        val call = httpClient.newCall(request)
        // Suspends until AiResponseCallback resumes with a pair that is read below as the status
        // code and the body text.
        val response = suspendCoroutineUninterceptedOrReturn<Pair2> { uCont ->
            val continuation = In(1, uCont.intercepted())
            continuation.u()
            continuation.w(JobCancelLambda(call, 3))
            call.enqueue(AiResponseCallback(continuation, 2))
            continuation.t()
        }

        // The session may have been switched while the request was running.
        sessionStore.authorizationFor(session)
            ?: throw IllegalStateException("\u8d26\u6237\u4f1a\u8bdd\u5df2\u53d8\u5316")
        val body: JSONObject
        try {
            // Parsing comes before the status check, so a 502 with a non-JSON body, for example,
            // gives ai_service_unavailable rather than a detail message.
            body = JSONObject(response.second as String)
        } catch (e: Exception) {
            throw AiServiceException("ai_service_unavailable")
        }
        val intValue = (response.first as Number).toInt()
        // Only 200 through 299 succeed. A 429 with a JSON body throws with that body's detail and
        // retryAt fields.
        if (200 > intValue || intValue >= 300) {
            throw AiServiceException(body.optString("detail"), JsonUtils.optStringOrNull("retryAt", body))
        }
        return body
    }

    /** A request whose answer is the JSON object that postRequest returns. */
    public suspend fun postJson(method: String, path: String, session: ClientScope): JSONObject =
        postRequest(method, path, session) as JSONObject

    public fun parseAuthResponse(obj: JSONObject): AiTaskStatus = parseAuthResponse(this, obj)

    public companion object {
        // getString and getBoolean throw JSONException when state or charged is missing, while
        // content and error are optional.
        public fun parseAuthResponse(client: AiApiClient, obj: JSONObject): AiTaskStatus {
            val state = obj.getString("state")
            val charged = obj.getBoolean("charged")
            val content = JsonUtils.optStringOrNull("content", obj)
            val error = JsonUtils.optStringOrNull("error", obj)
            JsonUtils.parseQuota(obj.optJSONObject("quota"))
            return AiTaskStatus(state, content, error, charged)
        }
    }
}
