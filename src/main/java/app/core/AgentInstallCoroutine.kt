/*
 * Runs the install dialog's load: fetches the agent release and, for a non-public release, an
 * install grant, then writes the version, grant and install command into Compose states or an
 * error message into error. Every failure except cancellation becomes a message rather than an
 * exception, and isLoading is cleared on every exit. LoadReleaseEffect turns the dialog's two
 * loaders, which take a continuation directly, into suspend lambdas and starts this function under
 * the continuation it is handed.
 */
package app.core

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job

/**
 * Loads the agent version and, unless the release is offline, the install grant,
 * then publishes the install command or an error message.
 */
private suspend fun agentInstallCoroutine(
    loadVersion: suspend () -> Any?,
    publicDistribution: Boolean,
    loadAgentInstall: suspend () -> Any?,
    pendingRequestId: MutableState<Job?>,
    cloudAuthorized: MutableState<Boolean>,
    agentVersion: MutableState<AgentRelease?>,
    agentInstallMeta: MutableState<AgentInstallGrant?>,
    installCommand: MutableState<String?>,
    error: MutableState<String?>,
    isLoading: MutableState<Boolean>,
) {
    // Records the running job in pendingRequestId before any loading starts.
    val requestId = AgentChecks.jobOf(coroutineContext)
    pendingRequestId.value = requestId
    try {
        try {
            val version = loadVersion()
            // A null release is turned into an exception, so the catch below writes its message
            // into error.
            if (version == null) {
                throw IllegalStateException("Agent \u7248\u672c\u67e5\u8be2\u5931\u8d25\uff0c\u8bf7\u5173\u95ed\u540e\u91cd\u8bd5")
            }
            version as AgentRelease
            AgentChecks.ensureActive(coroutineContext)
            // publicDistribution is the authorization the dialog opened with; if it was granted
            // but cloudAuthorized has since gone false, the load stops before any state is
            // written.
            if (publicDistribution && !cloudAuthorized.value) {
                throw IllegalStateException("Cloud \u6388\u6743\u6216\u6743\u76ca\u5df2\u5931\u6548\uff0c\u8bf7\u5173\u95ed\u540e\u91cd\u65b0\u6253\u5f00\u5b89\u88c5\u9762\u677f")
            }
            // This is set before the private branch, so a later failure there leaves this release
            // in agentVersion alongside the error.
            agentVersion.value = version
            if (version.publicDistribution) {
                installCommand.value = "curl -fsS https://agent-install.example/install-agent.sh | sh"
            } else {
                if (!cloudAuthorized.value) {
                    throw IllegalStateException("Cloud \u6388\u6743\u6216\u6743\u76ca\u5df2\u5931\u6548\uff0c\u8bf7\u5173\u95ed\u540e\u91cd\u65b0\u6253\u5f00\u5b89\u88c5\u9762\u677f")
                }
                // Authorization is checked both before and after this suspension because it can
                // change while the grant loads; a null or non-grant result fails the cast and its
                // message ends up in error.
                val grant = loadAgentInstall() as AgentInstallGrant
                AgentChecks.ensureActive(coroutineContext)
                if (!cloudAuthorized.value) {
                    throw IllegalStateException("Cloud \u6388\u6743\u6216\u6743\u76ca\u5df2\u5931\u6548\uff0c\u8bf7\u5173\u95ed\u540e\u91cd\u65b0\u6253\u5f00\u5b89\u88c5\u9762\u677f")
                }
                agentInstallMeta.value = grant
                // Replaces the loaded release with one built from the grant; for example, grant
                // version 1.2 gives the tag agent-v1.2.
                agentVersion.value =
                    AgentRelease(
                        grant.version,
                        "agent-v${grant.version}",
                        grant.releaseTrack,
                        grant.releaseBatchId,
                        grant.releaseChannel,
                        grant.componentReleaseId,
                        false,
                    )
                installCommand.value = grant.command
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it never shows as an error message, and the finally
            // still clears isLoading.
            throw e
        } catch (e: Exception) {
            error.value = e.message ?: "\u83b7\u53d6 Agent \u5b89\u88c5\u547d\u4ee4\u5931\u8d25\uff0c\u8bf7\u5173\u95ed\u540e\u91cd\u8bd5"
        }
    } finally {
        isLoading.value = false
    }
}

/**
 * The install dialog's load (AgentSettingsPanels.agentSetupDialog's LaunchedEffect): agentInstallCoroutine over the
 * dialog's states. loadRelease and createPrivateInstall are the dialog's suspend loaders (a suspend function is a
 * Function1 over its continuation); publicDistribution is the cloud authorization the dialog was opened with, and
 * cloudAuthorized its current value.
 */
class LoadReleaseEffect(
    private val loadRelease: BR,
    private val publicDistribution: Boolean,
    private val createPrivateInstall: BR,
    private val pendingRequest: MutableState<Job?>,
    private val cloudAuthorized: MutableState<Boolean>,
    private val install: MutableState<AgentRelease?>,
    private val manifest: MutableState<AgentInstallGrant?>,
    private val command: MutableState<String?>,
    private val error: MutableState<String?>,
    private val loading: MutableState<Boolean>,
    completion: Continuation<*>?,
) : FR {
    /**
     * p1 is ignored and p2 is the continuation; the method returns the body's result, or the
     * suspended marker if the body suspends.
     */
    override fun i(p1: Any?, p2: Any?): Any? {
        val body: suspend () -> Unit = {
            agentInstallCoroutine(
                { suspendCoroutineUninterceptedOrReturn<Any?> { loadRelease.invoke(it) } }, publicDistribution,
                { suspendCoroutineUninterceptedOrReturn<Any?> { createPrivateInstall.invoke(it) } },
                pendingRequest, cloudAuthorized, install, manifest, command, error, loading,
            )
        }
        @Suppress("UNCHECKED_CAST")
        return body.startCoroutineUninterceptedOrReturn(p2 as Continuation<Unit>)
    }
}
