/*
 * Runs a version check for one agent and reports the outcome only by writing into the shared
 * MutableState holders passed in. run marks nameState with the agent id for the duration of the
 * check and resets it to null afterwards. checkUpgrade loads the remote manifest on the IO
 * dispatcher, then either sets versionState plus one of the success, upgrade or installed states,
 * or throws. run turns each throw into either an upgrade prompt or a per-agent error entry.
 */
package app.core

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Agent 升级检查流程：查询远端版本，并按结果更新各个状态。
 *
 * 失败时：若为 [AgentPairingNotEnabledException] 则写入 upgradeState，
 * 否则把错误信息按 agentId 记入 errorMessageState。
 */
class AgentUpgradeFlow(
    private val agentRef: AgentSettingsItem,
    private val nameState: MutableState<Any?>,
    private val repository: ManifestRepository,
    private val store: AgentUpdateManager?,
    private val force: Boolean,
    private val versionState: MutableState<Any?>,
    private val installedState: MutableState<Any?>,
    private val upgradeState: MutableState<Any?>,
    private val failureState: MutableState<Any?>,
    private val successState: MutableState<Any?>,
    private val errorMessageState: MutableState<Any?>
) {
    suspend fun run() {
        nameState.value = agentRef.agentId
        // Any throw from checkUpgrade is caught here, including the IllegalStateExceptions it uses
        // for expected outcomes, so the nameState reset at the end is still reached.
        val exception = try {
            checkUpgrade(agentRef)
            null
        } catch (e: Throwable) {
            e
        }
        if (exception != null) {
            if (exception is AgentPairingNotEnabledException) {
                upgradeState.value = agentRef
                failureState.value = null
            } else {
                // errorMessageState must already hold a Map from agent id to message. Adding the
                // pair replaces any earlier message for this agent, and a null exception message
                // falls back to the generic query-failed text.
                errorMessageState.value = (errorMessageState.value as Map<String, String>) +
                    Pair(agentRef.agentId, exception.message ?: "版本查询失败")
            }
        }
        nameState.value = null
    }

    /**
     * 版本检查:
     *  1. 在 IO 线程查询远端版本 → versionState
     *  2. 已是最新 → IllegalStateException
     *  3. 非公开分发：需 force 且能构建云端打印机，否则抛出异常；满足时 → successState
     *  4. 无局域网地址 → IllegalStateException
     *  5. 查询已固定的 Agent：publicUpdate 为 false → installedState = true
     *  6. 未保存该 agentId → upgradeState；已保存 → successState
     */
    private suspend fun checkUpgrade(agent: AgentSettingsItem) {
        val result = withContext(Dispatchers.IO) { ManifestCacheLoader(repository).invoke() }
        val latest = result ?: throw IllegalStateException("Agent 版本查询失败，请稍后重试")
        versionState.value = latest
        if (!AppUtils.hasPendingChange(agent, latest)) {
            throw IllegalStateException("当前 Agent 已是最新可用版本")
        }
        if (!latest.publicDistribution) {
            // A non-public release only goes on when force is set and a cloud printer can be built
            // for the agent. Missing either one throws, and run records the message.
            if (!force || AppUtils.buildCloudPrinter(agent) == null) {
                throw IllegalStateException("当前 Agent 需要先通过公开安装命令升级")
            }
            successState.value = agent
            return
        }
        val endpoint = agent.localEndpoint ?: throw IllegalStateException("请连接 Agent 所在局域网")
        // store is nullable in the constructor but required on the public path. A null here throws
        // IllegalStateException, which run stores as this agent's error message.
        checkNotNull(store)
        val pinned = store.getPinnedAgent(endpoint)
        if (!pinned.publicUpdate) {
            installedState.value = true
        } else {
            val agentId = agent.agentId
            // Whether the prefs already contain this agent id decides between prompting an
            // upgrade, which also clears any earlier failure, and reporting success directly.
            if (!store.prefs.contains(agentId)) {
                upgradeState.value = agent
                failureState.value = null
            } else {
                successState.value = agent
            }
        }
    }
}
