/*
 * Starts an update of one agent to a release version and reports the outcome through Compose
 * state. With no paired endpoint it asks the cloud for a download token for the agent's printer
 * and that version, then has the local client start the update on the IO dispatcher; with an
 * endpoint it hands the request to the update manager. Both paths run inside runCatching, so any
 * thrown error, including a failed cast or JSON lookup, reaches the failure branch. A success
 * stores the returned status under the agent id; a failure, chosen by exception type, opens the
 * update prompt, adds a per-agent message, or resyncs and adds a message.
 */
package app.core

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class AgentUpdateTask(
    private val agent: AgentEndpoint?,
    private val service: AgentUpdateManager?,
    private val request: AgentRelease,
    private val session: AgentUpdateAttempt,
    private val cloud: CloudClient?,
    private val agentInfo: AgentSettingsItem,
    private val localClient: AgentClient?,
    private val localSettings: AgentConfig?,
    private val resultState: MutableState<Map<String, AgentUpdateStatus>>,
    private val updater: () -> Unit,
    private val updateState: MutableState<AgentSettingsItem?>,
    private val errorState: MutableState<String?>,
    private val messageState: MutableState<Map<String, String>>,
    private val loadingState: MutableState<String?>,
    private val doneState: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    /** The form ActionTask2 launches it in: the completion is the one launch hands in when it starts the block. */
    constructor(
        agent: AgentEndpoint?, service: AgentUpdateManager?, request: AgentRelease, session: AgentUpdateAttempt, cloud: CloudClient?,
        agentInfo: AgentSettingsItem, localClient: AgentClient?, localSettings: AgentConfig?,
        resultState: MutableState<Map<String, AgentUpdateStatus>>, updater: () -> Unit, updateState: MutableState<AgentSettingsItem?>,
        errorState: MutableState<String?>, messageState: MutableState<Map<String, String>>, loadingState: MutableState<String?>,
        doneState: MutableState<String?>, completion: Continuation<*>?,
    ) : this(agent, service, request, session, cloud, agentInfo, localClient, localSettings, resultState, updater, updateState, errorState,
        messageState, loadingState, doneState)

    override suspend fun invoke(scope: CoroutineScope) {
        val requestVersion = request.version
        val result = runCatching {
            if (agent == null) {
                // Without a paired agent the update goes through the local client using a cloud token: the download
                // token the cloud issues for the agent's printer and the version.
                val path = "/api/v3/printers/${agentInfo.cloudAgent?.printerId}/agent-update-tokens"
                // A null cloud client or null payload reaches the error call; a payload without
                // downloadToken makes getString throw instead, and that exception's message is
                // what the user sees.
                val token = (cloud?.withSessionAndPayload(path, requestVersion) as JSONObject?)?.getString("downloadToken")
                    ?: error("PrintDeck Cloud 未配置")
                // Checked only after the token request, so a missing local client still costs one
                // cloud call.
                if (localClient == null) {
                    error("Agent 本地客户端未配置")
                }
                withContext(Dispatchers.IO) {
                    // A null result is treated like a missing client; a non-null one becomes the
                    // stored status.
                    localClient.startUpdate(token, localSettings, requestVersion, session.requestId)
                } ?: error("Agent 本地客户端未配置")
            } else {
                // A null service makes checkNotNull throw, which lands in the generic message
                // branch.
                checkNotNull(service).requestPublicUpdate(agent, requestVersion, session.requestId)
            }
        }
        // Statuses are keyed by the agent's id, so a repeat attempt replaces that agent's earlier
        // status.
        result.onSuccess { status ->
            resultState.value = resultState.value + (agentInfo.agentId to status)
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            when (error) {
                is AgentPairingNotEnabledException -> {
                    // Hands this agent to whatever observes updateState and clears any earlier
                    // error instead of adding a message.
                    updateState.value = agentInfo
                    errorState.value = null
                }
                is RetryableException -> {
                    messageState.value = messageState.value + (
                        agentInfo.agentId to "当前 Agent 不支持 App 内安全更新"
                        )
                }
                is AgentSyncingException -> {
                    // Triggers a refresh before telling the user to retry.
                    updater.invoke()
                    messageState.value = messageState.value + (
                        agentInfo.agentId to "Agent 更新授权正在同步，请稍后重试"
                        )
                }
                else -> {
                    messageState.value = messageState.value + (
                        agentInfo.agentId to (error.message ?: "Agent 更新启动失败")
                        )
                }
            }
        }
        // Reached after success and after every failure branch, so the busy markers are cleared
        // either way.
        loadingState.value = null
        doneState.value = null
    }
}
