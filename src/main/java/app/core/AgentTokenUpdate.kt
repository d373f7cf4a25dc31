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
            client.request(
                config = config,
                mode = AgentRequestMode.UPDATE,
                call = RequestBodyBuilder(versionText, taskId, token, 7),
                mapper = ApiMapper(19),
            )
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
