package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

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
) {

    suspend operator fun invoke() {
        val requestVersion = request.version
        val result = runCatching {
            if (agent == null) {
                // Without a paired agent the update goes through the local client using a cloud token.
                val token = cloud?.withSessionAndPayload(agentInfo.name, requestVersion)
                    ?: error("PrintDeck Cloud 未配置")
                if (localClient == null) {
                    error("Agent 本地客户端未配置")
                }
                // startUpdate runs on the IO dispatcher. A null result is reported with the same
                // message as a missing local client.
                withContext(Dispatchers.IO) {
                    localClient.startUpdate(token, localSettings, requestVersion, session.requestId)
                } ?: error("Agent 本地客户端未配置")
            } else {
                // A null service throws here, and runCatching turns that into the generic failure
                // message.
                checkNotNull(service).requestPublicUpdate(agent, requestVersion, session.requestId)
            }
        }
        // Statuses are keyed by agent name, so a repeat attempt replaces that agent's earlier
        // status.
        result.onSuccess { status ->
            resultState.value = resultState.value + (agentInfo.name to status)
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            when (error) {
                is AgentPairingNotEnabledException -> {
                    // Pairing not being enabled opens the update state for this agent and clears
                    // the error, rather than adding a per-agent message.
                    updateState.value = agentInfo
                    errorState.value = null
                }
                is RetryableException -> {
                    messageState.value = messageState.value + (
                        agentInfo.name to "当前 Agent 不支持 App 内安全更新"
                        )
                }
                is AgentSyncingException -> {
                    // updater runs before the retry message is shown.
                    updater.invoke()
                    messageState.value = messageState.value + (
                        agentInfo.name to "Agent 更新授权正在同步，请稍后重试"
                        )
                }
                else -> {
                    // Falls back to a fixed text when the exception has no message.
                    messageState.value = messageState.value + (
                        agentInfo.name to (error.message ?: "Agent 更新启动失败")
                        )
                }
            }
        }
        // Both indicators are cleared after every outcome, success or failure.
        loadingState.value = null
        doneState.value = null
    }
}
