// The AI diagnosis manager's state types and the work its jobs run: a diagnosis scan against the active provider and the Cloud AI status refresh.
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** Cloud AI as the settings show it: the session and entitlement it is for, the gateway's last status (details) and the refresh under way. */
data class CloudAiSnapshot(
    val session: SessionSnapshot? = null,
    val entitlement: JobsResult? = null,
    val cloudOnline: Boolean = false,
    val loading: Boolean = false,
    val error: String? = null,
    val details: CloudAiStatus? = null,
    val refreshRequested: Boolean = false,
)

/** The state of a free-form diagnosis run, which the manager resets to a fresh one when it stops the run. */
class DiagnosisState

/** Cloud AI is open to an active entitlement with a positive AI limit. */
fun hasCloudAiAccess(entitlement: JobsResult?): Boolean =
    entitlement != null && isActive(entitlement) && (entitlement.aiPeriodLimit ?: 0) > 0

/** The message a failure shows: its own message, or its class name when it has none. */
fun describeError(error: Throwable): String = error.message?.takeIf { it.isNotBlank() } ?: error.javaClass.simpleName

@Suppress("UNCHECKED_CAST")
private suspend fun runBody(body: Any): Any? = kotlinx.coroutines.coroutineScope { (body as suspend CoroutineScope.() -> Any?).invoke(this) }

/** Sends [content] to a user-configured OpenAI-compatible provider and gives the reply's text. */
internal suspend fun askCustomProvider(config: AiProviderConfig, apiKey: String, content: String): String = withContext(Dispatchers.IO) {
    val endpoint = parseProviderUrl(config.baseUrl).endpointUrl
    val body = buildChatRequest(config.model, chatMessages(content), 0.2, 2048).toString()
    val request = Request.Builder().url(endpoint.toString())
        .header("Authorization", "Bearer $apiKey")
        .post(body.toRequestBody("application/json".toMediaType()))
        .build()
    AgentChecks.httpClient().newCall(request).execute().use { response ->
        val reply = response.body?.bytes() ?: ByteArray(0)
        if (!response.isSuccessful) {
            val message = runCatching { JSONObject(reply.decodeToString()).getJSONObject("error").getString("message") }.getOrNull()
            throw IllegalStateException("AI 供应商返回 HTTP ${response.code}" + (message?.let { "：$it" } ?: ""))
        }
        // The reply parser (PrintDeckHelpers.parseChatContent): choices[0].message.content, a string or its text parts.
        parseChatContent(reply)
    }
}

/**
 * The body of a started scan: asks the active provider about [run]'s prepared input, parses the
 * reply into a report and, while the scan is still current, shows it and keeps it as the cached
 * result. A failure stops the scan with its message, keeping the input for a retry.
 */
internal suspend fun runScan(manager: AiDiagnosisManager, run: ScanRun) {
    val input = run.input
    try {
        AiDiagnosisManager.ensureScanCurrent(manager, run.token, input.target, input.revision)
        // The request: a custom provider's reply, or Cloud AI's result for a new request or, while a
        // Cloud task is on record, for that task (the status query).
        val reply = manager.aiRequestSuspend(run)
        val report = runBody(FindingsParser(reply, PreparedSource(input.prepared), null)) as DiagnosisReport
        synchronized(manager.lock) {
            AiDiagnosisManager.ensureScanCurrent(manager, run.token, input.target, input.revision)
            val result = ScanResult(input.target, input.revision, report)
            manager.lastResult = result
            manager.scanJob = null
            // The task's result has arrived: the next scan sends a new request (aiRequestSuspend forgets it on failure).
            manager.cloudTaskId = null
            manager._scanStatus.value = ScanStatus.Cached(result)
        }
    } catch (e: kotlin.coroutines.cancellation.CancellationException) {
        throw e
    } catch (e: Throwable) {
        synchronized(manager.lock) {
            if (manager.scanToken == run.token) {
                manager.scanJob = null
                // A Cloud task still on record (ai_request_pending) can be queried again.
                manager._scanStatus.value = ScanStatus.Stopped(describeError(e), input.label, true, manager.cloudTaskId != null)
            }
        }
    }
}

/**
 * The body of a Cloud AI refresh (AiDiagnosisManager.refreshCloudEntitlement, started only with a
 * session): AiStatusRefresher for [session] and the refresh's [token].
 */
internal suspend fun refreshCloudProvider(manager: AiDiagnosisManager, session: SessionSnapshot?, token: Long) =
    AiStatusRefresher(manager, session!!, token)()
