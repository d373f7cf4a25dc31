/*
 * Talks SOAP to an ONVIF camera over OkHttp, adding HTTP digest or WS-Security UsernameToken
 * authentication as needed. A request flows sendRequest → requestWithAuth → postSoap →
 * executeRequest. requestWithAuth chooses the auth scheme using per-host state that all calls
 * share: cached digest challenges, nonce counters per challenge, and the hosts where the
 * WS-Security fallback worked. Exclusive requests are serialized through one mutex and run without
 * cancellation. loadServices calls GetCapabilities once to fill the namespace-to-URL map of PTZ
 * and Imaging services.
 */
package app.core

import io.sentry.M2
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Instant
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class OnvifClient(
    val endpoint: String,
    val credentials: Credentials
) {

    /**
     * Redirects are turned off for both HTTP and HTTPS, so a redirect response comes back as the
     * result of the request and is not followed.
     */
    private val httpClient = OkHttpClient.Builder().apply {
        followRedirects(false)
        followSslRedirects(false)
        readTimeout(8, TimeUnit.SECONDS)
        writeTimeout(8, TimeUnit.SECONDS)
        connectTimeout(12, TimeUnit.SECONDS)
    }.build()

    // Same settings without retries on connection failure; used for control requests.
    private val longTimeoutClient = httpClient.newBuilder().apply {
        connectTimeout(12, TimeUnit.SECONDS)
        retryOnConnectionFailure(false)
    }.build()

    /**
     * Digest nonce counts, keyed by "host|challenge"; each header built for the same challenge
     * gets the next count.
     */
    private val nonceCounters = ConcurrentHashMap<String, AtomicInteger>()
    /**
     * Last digest challenge that led to a success, keyed by host; later requests send it at once
     * instead of waiting for a 401.
     */
    private val authChallenges = ConcurrentHashMap<String, String>()

    // Hosts that need a WS-Security header.
    private val failedHosts = ConcurrentHashMap.newKeySet<String>()
    /**
     * Held by exclusive sendRequest calls so only one such request is in flight at a time.
     */
    private val requestMutex = Mutex()
    /**
     * Service URLs keyed by namespace, filled by loadServices.
     */
    var services: Map<String, String> = emptyMap()
    /**
     * Milliseconds added to the local clock for the WS-Security Created time.
     */
    var timeOffset: Long = 0

    suspend fun loadServices(): Map<String, String> {
        // Returns the cached map when PTZ or Imaging is already known, even if only one of them
        // is.
        if (services.keys.any { it in setOf(NS_PTZ, NS_IMAGING) }) {
            return services
        }

        val resp = sendRequest(
            address = endpoint,
            namespace = NS_DEV,
            action = "GetCapabilities",
            body = "<m:Category>All</m:Category>"
        )

        // A capability with no XAddr, or a blank one, is dropped; the rest become namespace to an
        // absolute URL resolved against the endpoint.
        val discovered = listOf("PTZ" to NS_PTZ, "Imaging" to NS_IMAGING)
            .mapNotNull { (tag, ns) ->
                val path = resp.children(tag).firstOrNull()
                    ?.childText("XAddr")
                    ?.ifBlank { null }
                    ?: return@mapNotNull null
                ns to resolveUrl(endpoint, path)
            }
        // Discovered entries replace existing ones with the same namespace.
        services = services + discovered
        return services
    }

    suspend fun sendRequest(
        address: String,
        namespace: String,
        action: String,
        body: String,
        authenticate: Boolean = true,
        exclusive: Boolean = false,
        isTargetValid: () -> Boolean = { true },
        timeout: Long? = null
    ): SoapResponse {
        // A timeout is only allowed for exclusive PTZ movement requests.
        require(
            timeout == null || exclusive && namespace == NS_PTZ &&
                action in setOf("ContinuousMove", "RelativeMove", "AbsoluteMove", "Stop") &&
                timeout.intOrNull?.let { it in 1..200 } == true
        )
        // The body is wrapped in an element named after the action in the given namespace.
        val message = """<m:$action xmlns:m="$namespace">$body</m:$action>"""
        return if (!exclusive) {
            requestWithAuth(address, namespace, action, message, authenticate, false, isTargetValid)
        } else {
            requestMutex.withLock {
                // Inside NonCancellable, cancelling the caller does not stop a started exclusive
                // request, because the ensureActive check in postSoap sees the NonCancellable job.
                withContext(NonCancellable) {
                    requestWithAuth(address, namespace, action, message, authenticate, true, isTargetValid, timeout)
                }
            }
        }
    }

    /** sendRequest in the form the imaging client calls it: settle is exclusive, arrivalProvider says whether the target is still valid. */
    suspend fun sendRequest(
        address: String,
        namespace: String,
        action: String,
        escapedBody: String,
        settle: Boolean,
        arrivalProvider: ValueProvider,
        timeout: Long? = null
    ): SoapResponse = sendRequest(
        address, namespace, action, escapedBody,
        exclusive = settle,
        isTargetValid = { arrivalProvider.invoke() == true },
        timeout = timeout
    )

    /** Sends a complete message (already wrapped in its action element) with the default auth handling. */
    suspend operator fun invoke(address: String, namespace: String, action: String, message: String): SoapResponse =
        requestWithAuth(address, namespace, action, message)

    /**
     * Same path as invoke: the body goes out as the complete message with the default auth
     * handling.
     */
    suspend fun invokeWithDefaults(serviceUrl: String, namespace: String, action: String, body: String): SoapResponse =
        requestWithAuth(serviceUrl, namespace, action, body)

    /** The media profiles, from the media service of this namespace only when one is given. */
    suspend fun loadProfiles(namespace: String?): List<MediaProfile> = StreamUriLoader.fetchStreamEntries(this, namespace)

    /**
     * Gives null for values outside Int range, so a timeout such as 5_000_000_000 fails the
     * require check in sendRequest.
     */
    private val Long.intOrNull: Int?
        get() = if (this in Int.MIN_VALUE..Int.MAX_VALUE) toInt() else null

    suspend fun requestWithAuth(
        address: String,
        namespace: String,
        action: String,
        body: String,
        authenticate: Boolean = true,
        isControl: Boolean = false,
        isTargetValid: () -> Boolean = { true },
        timeout: Long? = null
    ): SoapResponse {
        // Error message thrown when the address cannot be resolved into an HTTP URL.
        val url = resolveUrl(endpoint, address).toHttpUrlOrNull()
            ?: throw OnvifException("摄像头服务地址无效")
        val soapAction = "$namespace/$action"
        // An empty username turns off all authentication.
        val hasAuth = authenticate && credentials.username.isNotEmpty()
        val host = url.host
        val challengeIsKnown = authChallenges[host] != null
        // WS-Security goes first when it already worked for this host, or when a timed request has
        // no cached challenge and so cannot spend a round trip on a 401.
        val primeDigest = hasAuth && (host in failedHosts || (timeout != null && !challengeIsKnown))

        val firstResult = when {
            primeDigest -> postSoap(isTargetValid, url, body, soapAction, isControl, timeout, buildSecurityHeader(credentials))
            hasAuth && challengeIsKnown -> postSoap(
                isTargetValid, url, body, soapAction, isControl, timeout,
                authorization = buildAuthHeader(url, credentials, host, authChallenges.getValue(host))
            )
            else -> postSoap(isTargetValid, url, body, soapAction, isControl, timeout)
        }

        // Without auth, the first response is returned even when it is a 401.
        if (!hasAuth) return firstResult.toSoapResult(isControl, timeout != null)

        // Answer a digest challenge, retrying once more if the server reports a stale nonce.
        var response = firstResult
        var challenge: String? = null
        if (response.code == 401) {
            // Uses the first response entry that digestAuthorization can turn into a header;
            // "probe" is only the cnonce for this check.
            challenge = response.entries.firstOrNull { digestAuthorization(it, url, credentials, "probe") != null }
            if (challenge != null) {
                response = postSoap(
                    isTargetValid, url, body, soapAction, isControl, timeout,
                    authorization = buildAuthHeader(url, credentials, host, challenge)
                )
                // A stale nonce gets exactly one more attempt with the fresh challenge.
                if (response.code == 401 && response.entries.any { it.contains("stale=true", ignoreCase = true) }) {
                    challenge = response.entries.firstOrNull { digestAuthorization(it, url, credentials, "probe") != null }
                    if (challenge != null) {
                        response = postSoap(
                            isTargetValid, url, body, soapAction, isControl, timeout,
                            authorization = buildAuthHeader(url, credentials, host, challenge)
                        )
                    }
                }
                if (response.code != 401 && !response.isAuthenticationFault) {
                    // The challenge is cached only after it led to a response that is neither a
                    // 401 nor an authentication fault.
                    if (challenge != null) authChallenges[host] = challenge
                    return response.toSoapResult(isControl, timeout != null)
                }
            }
        }

        // Fall back to WS-Security once per host.
        if (response.code != 401 && !response.isAuthenticationFault || primeDigest || host in failedHosts) {
            return response.toSoapResult(isControl, timeout != null)
        }
        val result = postSoap(isTargetValid, url, body, soapAction, isControl, timeout, buildSecurityHeader(credentials))
        if (result.code != 401 && !result.isAuthenticationFault) failedHosts += host
        return result.toSoapResult(isControl, timeout != null)
    }

    /**
     * Each call builds a header with a random cnonce; the counter for host|challenge starts at 0,
     * so the first header for a challenge carries count 1 and the second carries 2.
     */
    private fun buildAuthHeader(
        url: HttpUrl,
        credentials: Credentials,
        host: String,
        challenge: String
    ): String? =
        digestAuthorization(
            challenge,
            url,
            credentials,
            UUID.randomUUID().toString(),
            nonceCounters.computeIfAbsent("$host|$challenge") { AtomicInteger() }.incrementAndGet()
        )

    /**
     * Enqueues the call asynchronously and suspends until the callback object completes the
     * deferred.
     */
    private suspend fun executeRequest(
        request: Request,
        isControl: Boolean,
        timeout: Long?
    ): AuthFaultResult {
        val deferred = CompletableDeferred<AuthFaultResult>()
        val watchdog = AuthChallengeListener(timeout, CoroutineScope(coroutineContext))
        val client = if (isControl) longTimeoutClient else httpClient
        // A timed request runs on a derived client that carries the watchdog as its event
        // listener; untimed requests use the shared client as it is.
        val call = (if (timeout != null) client.newBuilder()
            .eventListener(watchdog)
            .build() else client)
            .newCall(request)
        call.enqueue(
            M2().also {
                it.h = watchdog
                it.i = deferred
                it.j = timeout
                it.g = isControl
            }
        )
        return try {
            deferred.await()
        } finally {
            // On success, failure or cancellation, the watchdog job and the call are cancelled,
            // then the code waits without cancellation until the deferred is completed.
            watchdog.job?.cancel()
            call.cancel()
            withContext(NonCancellable) { deferred.join() }
        }
    }

    private suspend fun postSoap(
        isTargetValid: () -> Boolean,
        url: HttpUrl,
        body: String,
        soapAction: String,
        isControl: Boolean,
        timeout: Long?,
        security: String = "",
        authorization: String? = null
    ): AuthFaultResult {
        // Runs before every attempt, including auth retries, so a cancelled coroutine or a target
        // that is no longer valid stops the exchange; the check throws IllegalStateException
        // carrying the message shown.
        coroutineContext.ensureActive()
        check(isTargetValid()) { "摄像头控制目标已失效" }

        return executeRequest(
            Request.Builder()
                .url(url)
                .post(
                    """<s:Envelope xmlns:s="http://www.w3.org/2003/05/soap-envelope" xmlns:tt="http://www.onvif.org/ver10/schema"><s:Header>$security</s:Header><s:Body>$body</s:Body></s:Envelope>"""
                        .toRequestBody("application/soap+xml; charset=utf-8; action=\"$soapAction\"".toMediaType())
                )
                .apply { if (authorization != null) header("Authorization", authorization) }
                .build(),
            isControl,
            timeout
        )
    }

    private fun buildSecurityHeader(credentials: Credentials): String {
        val nonce = ByteArray(20).also { SecureRandom().nextBytes(it) }
        // Instant.toString gives an ISO-8601 UTC time; with timeOffset 5000, Created is five
        // seconds ahead of the local clock.
        val created = Instant.ofEpochMilli(System.currentTimeMillis() + timeOffset).toString()
        // PasswordDigest is Base64(SHA-1(nonce + created + password)) from the UsernameToken
        // profile, and the same raw nonce is sent Base64-encoded beside it.
        val digest = MessageDigest.getInstance("SHA-1").digest(nonce + created.toByteArray() + credentials.password.toByteArray())
        return buildString {
            append("<wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\" xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\"><wsse:UsernameToken><wsse:Username>")
            append(credentials.username.escapeXml())
            append("</wsse:Username><wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordDigest\">")
            append(Base64.getEncoder().encodeToString(digest))
            append("</wsse:Password><wsse:Nonce EncodingType=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-soap-message-security-1.0#Base64Binary\">")
            append(Base64.getEncoder().encodeToString(nonce))
            append("</wsse:Nonce><wsu:Created>")
            append(created.escapeXml())
            append("</wsu:Created></wsse:UsernameToken></wsse:Security>")
        }
    }

    companion object {
        suspend fun sendRequestWithDefaults(
            client: OnvifClient,
            address: String,
            namespace: String,
            action: String,
            body: String
        ): SoapResponse = client.sendRequest(address, namespace, action, body)

        /**
         * The first matching case picks the message, so a control request that has a timeout gets
         * the timeout message; the kind is UNKNOWN only for a control request without a timeout,
         * and NETWORK otherwise.
         */
        fun buildError(
            timeout: Long?,
            isControl: Boolean,
            readFailed: Boolean
        ): OnvifException = OnvifException(
            when {
                timeout != null -> "摄像头控制请求失败，请检查网络和设备"
                isControl -> "操作结果未确认，请重新读取设备状态"
                readFailed -> "无法读取摄像头响应"
                else -> "无法连接摄像头服务，请检查网络和地址"
            },
            kind = if (isControl && timeout == null) ErrorKind.UNKNOWN else ErrorKind.NETWORK
        )
    }
}

internal const val NS_PTZ = "http://www.onvif.org/ver20/ptz/wsdl"
internal const val NS_IMAGING = "http://www.onvif.org/ver20/imaging/wsdl"
internal const val NS_DEV = "http://www.onvif.org/ver10/device/wsdl"
