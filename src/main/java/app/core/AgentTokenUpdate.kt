package app.core

import java.util.regex.Pattern

internal class AgentTokenUpdate(
    private val token: String,
    private val client: AgentClient,
    private val config: AgentConfig,
    private val version: SemVer,
    private val taskId: String,
) {
    suspend operator fun invoke(): AgentUpdateStatus {
        // matches() checks the whole token: 40 to 128 letters, digits, underscores or hyphens.
        // This is checked before any request is made.
        require(tokenPattern.matcher(token).matches()) { "Agent 更新令牌无效" }
        val versionText = version.toString()
        val status =
            client.load(
                config = config,
                unavailable = DefaultValueSupplier(11),
                call = DispatchLambda4(versionText, taskId, token, 7),
                mapper = ApiMapper(19),
            ) as AgentUpdateStatus
        // The response must echo this task id and the requested version, otherwise
        // IllegalArgumentException.
        require(status.requestId == taskId) { "Agent 返回了不匹配的更新任务" }
        require(status.targetVersion == version.toString()) { "Agent 返回了不匹配的目标版本" }
        return status
    }

    companion object {
        private val tokenPattern = Pattern.compile("[A-Za-z0-9_-]{40,128}")
    }
}

/**
 * Starts the agent's update to version with the cloud's download token over the local session;
 * null when the printer has no local agent config.
 */
suspend fun AgentClient.startUpdate(token: Any, config: AgentConfig?, version: SemVer, requestId: String): AgentUpdateStatus? =
    config?.let { AgentTokenUpdate(token.toString(), this, it, version, requestId)() }

/** The agent's current update status over the local session: the update request without a target version. */
suspend fun AgentClient.fetchUpdateStatus(config: AgentConfig): AgentUpdateStatus {
    // Typed as Any? so that the kind-7 constructor is the one called (bare nulls pick kind 2's).
    val none: Any? = null
    return load(config, DefaultValueSupplier(11), DispatchLambda4(none, none, none, 7), ApiMapper(19)) as AgentUpdateStatus
}
