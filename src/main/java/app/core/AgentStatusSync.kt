/*
 * Polls agent update status in an endless loop and writes the results into shared Compose state
 * maps keyed by agent id. sync first checks the agent; if it is present but not ready, it empties
 * the status, pending, attempt and timing maps and stops. Otherwise each round builds poll targets
 * from tracked attempts and input items. It fetches each target's status from a local endpoint
 * through syncer, or from the remote client on the IO dispatcher, and passes the result to
 * applyResult. applyResult accepts only matching request ids, records status and callbacks, and
 * turns failures into timing records or pending error messages.
 */
package app.core

import androidx.compose.runtime.MutableState
import android.os.SystemClock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class AgentStatusSync(
    private val agent: AgentInfo?,
    private val scope: AgentClient?,
    private val inputUpdates: List<AgentSettingsItem>,
    private val statuses: MutableState<Map<String, AgentUpdateStatus>>,
    private val pendingStatuses: MutableState<Map<String, String>>,
    private val attempts: MutableState<Map<String, AgentUpdateAttempt>>,
    private val timingsFlow: MutableState<Map<String, TimingRecord>>,
    private val syncer: AgentUpdateManager?,
    private val retryEnabled: Boolean,
    private val syncSettings: MutableState<AgentRelease?>,
    private val onSuccess: ClearCallback,
    private val onFailure: ClearCallback,
    private val deviceIds: MutableState<Set<String>>,
    private val errorMessages: MutableState<String?>,
) {

    suspend fun sync() {
        // A null agent skips this check, so polling still runs.
        if (agent != null && !AgentChecks.isReady(agent)) {
            statuses.value = emptyMap()
            pendingStatuses.value = emptyMap()
            attempts.value = emptyMap()
            timingsFlow.value = emptyMap()
            return
        }
        // Only coroutine cancellation, which delay observes, or an exception outside the
        // per-target try ends this loop.
        while (true) {
            val currentAttempts = attempts.value
            val currentStatuses = statuses.value
            // An ordered map keyed by agent id lets input items written below replace an attempt's
            // target for the same id, so each id is polled at most once per round.
            val targets = LinkedHashMap<String, AgentUpdatePollTarget>()
            for ((agentId, attempt) in currentAttempts) {
                val status = currentStatuses[agentId]
                // An attempt whose request has already finished no longer needs polling
                if (status != null && status.requestId == attempt.requestId && !status.isActive()) {
                    continue
                }
                targets[agentId] = AgentUpdatePollTarget(agentId, attempt.pollingProfile)
            }
            for (item in inputUpdates) {
                val config = targetItem(item)
                if (config != null) {
                    targets[item.getAgentId()] = AgentUpdatePollTarget(item.getAgentId(), config)
                }
            }
            // The targets are copied before polling, so state written by applyResult during this
            // round cannot change the list being walked.
            val agentPollTargets = targets.values.toList()
            for (target in agentPollTargets) {
                val result: Result<AgentUpdateStatus> = try {
                    // A tracked attempt's public endpoint wins, and the conditional local endpoint
                    // is the fallback.
                    val endpoint = attempts.value[target.deviceId]?.publicEndpoint
                        ?: localEndpointFor(target.deviceId)
                    if (endpoint != null) {
                        // A null syncer makes checkNotNull throw, which is caught below and
                        // recorded as a failure.
                        Result.success(checkNotNull(syncer).fetchLocalStatus(endpoint, null))
                    } else {
                        // With retry disabled, a target without an endpoint is skipped entirely
                        // and no result is applied.
                        if (!retryEnabled) continue
                        val client = checkNotNull(scope)
                        val config = target.profile
                        Result.success(withContext(Dispatchers.IO) { client.fetchUpdateStatus(config) })
                    }
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                applyResult(target, result)
            }
            val agents = pendingStatusesFiltered(statuses.value)
            // Poll faster while an active update has not timed out yet
            val interval = when {
                // For example, one active agent with no timing record, or with one that has not
                // timed out, gives 1000 ms. Only when there are no active agents, or every active
                // one has timed out, is it 5000 ms.
                agents.keys.any { timingsFlow.value[it]?.hasTimedOut() != true } -> 1000L
                else -> 5000L
            }
            delay(interval)
        }
    }

    /**
     * A cloud printer config takes precedence. Otherwise the config is built from the item's local
     * endpoint, and the method returns null when neither exists.
     */
    private fun targetItem(item: AgentSettingsItem): AgentConfig? {
        AppUtils.buildCloudPrinter(item)?.let { return it }
        val endpoint = item.localEndpoint ?: return null
        return AgentConfig(
            id = "update-${endpoint.deviceId}",
            name = item.getProfileName(),
            deviceId = endpoint.deviceId,
            address = endpoint.buildUrl(),
        )
    }

    /**
     * Returns the local endpoint only when the release allows public distribution, syncer exists
     * and already lists the device as connected.
     */
    private fun localEndpointFor(agentId: String): AgentEndpoint? {
        val item = inputUpdates.firstOrNull { it.getAgentId() == agentId } ?: return null
        val endpoint = item.localEndpoint ?: return null
        val release = syncSettings.value
        val manager = syncer
        return if (release != null && release.publicDistribution && manager != null &&
            manager.connectedDeviceIds.contains(endpoint.deviceId)
        ) {
            endpoint
        } else {
            null
        }
    }

    private fun pendingStatusesFiltered(statuses: Map<String, AgentUpdateStatus>): Map<String, AgentUpdateStatus> {
        return buildMap {
            statuses.forEach { (agentId, status) ->
                if (status.isActive()) {
                    put(agentId, status)
                }
            }
        }
    }

    private fun applyResult(update: AgentUpdatePollTarget,
                            result: Result<AgentUpdateStatus>) {
        result.onSuccess { incoming ->
            val key = update.deviceId
            val previousStatus = statuses.value[key]
            var previous = attempts.value[key]
            // A tracked attempt's id comes first, then a non-blank id from a still-active previous
            // status. Null means any incoming request id is accepted.
            val expectedRequestId = when {
                previous != null -> previous.requestId
                previousStatus != null -> previousStatus.takeIf { it.isActive() }
                    ?.requestId
                    ?.takeUnless { it.isBlank() }
                else -> null
            }
            val requestId = incoming.requestId
            // Results for a different request are dropped without touching state.
            if (expectedRequestId == null || requestId == expectedRequestId) {
                val targetProfile = incoming.targetProfile
                // An attempt is created only when none is tracked, the update is active with a
                // non-blank id, and the target profile name resolves.
                if (previous == null && incoming.isActive() && !requestId.isBlank()) {
                    val profile = AgentProfile.fromName(targetProfile)
                    if (profile != null) {
                        val created = AgentUpdateAttempt(requestId, profile, update.profile, null)
                        attempts.value = attempts.value + (key to created)
                        previous = created
                    }
                }
                statuses.value = statuses.value + (key to incoming)
                // A successful read removes the timing record, so failure timing restarts from
                // scratch on the next error.
                timingsFlow.value = timingsFlow.value - key
                // A FAILED phase keeps any stored error message visible.
                if (incoming.phase != UpdatePhase.FAILED) {
                    pendingStatuses.value = pendingStatuses.value - key
                }
                val item = inputUpdates.firstOrNull { it.getAgentId() == key }
                val changed = if (item != null) {
                    AppUtils.hasPendingChange(item, incoming)
                } else {
                    incoming.currentProfile != targetProfile
                }
                val resolved = AppUtils.resolveStatus(incoming, changed, syncSettings.value, previous)
                // deviceIds collects succeeded request ids, so the callbacks fire once per request
                // even though polling repeats.
                if (resolved?.phase == UpdatePhase.SUCCEEDED && !requestId.isBlank() &&
                    !deviceIds.value.contains(requestId)
                ) {
                    deviceIds.value = deviceIds.value + requestId
                    onSuccess.invoke()
                    onFailure.invoke()
                }
            }
        }
        result.exceptionOrNull()?.let { throwable ->
            val status = statuses.value[update.deviceId]
            val key = update.deviceId
            // While an update is active, failures only extend timing. The first failure at 10000
            // ms stores (10000, 10000), and a later one at 11000 ms stores (10000, 11000).
            if (status != null && status.isActive()) {
                val now = SystemClock.elapsedRealtime()
                val current = timingsFlow.value
                val startedAt = timingsFlow.value[key]?.startedAt ?: now
                timingsFlow.value = current + (key to TimingRecord(startedAt, now))
            } else if (throwable !is RetryableException && throwable !is AgentSyncingException &&
                errorMessages.value != key
            ) {
                // Errors that are neither retryable nor syncing exceptions are stored as a pending
                // message, with fixed fallback text when the throwable has none.
                val current = pendingStatuses.value
                val message = throwable.message ?: "无法读取 Agent 更新状态"
                pendingStatuses.value = current + (key to message)
            }
        }
    }
}
