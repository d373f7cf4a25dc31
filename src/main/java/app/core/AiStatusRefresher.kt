/*
 * Fetches the cloud AI status for one session snapshot and writes it, under the manager's lock,
 * into the shared state of the diagnosis manager. Each refresh is tagged with its snapshot and
 * request id. A result is applied only while both still match the manager's current session and
 * entitlementToken, so a newer refresh replaces an older one. Success publishes the provider,
 * status and message, and failure clears the provider and records the error.
 */
package app.core

import java.util.concurrent.CancellationException

class AiStatusRefresher(
    private val gatewayClient: AiDiagnosisManager,
    private val authState: SessionSnapshot,
    private val requestId: Long,
) {

    suspend operator fun invoke() {
        try {
            // If the client or the auth is null, the exception thrown here is handled by the
            // generic catch below as a failed refresh.
            val connection = gatewayClient.cloudClient!!
            val service = gatewayClient.cloudAuth!!
            val status = AiStatusCoroutine(service)(connection.authorizeSnapshot(authState))
            synchronized(gatewayClient.lock) {
                // Results for a closed client or a superseded request are dropped.
                if (gatewayClient.closed || gatewayClient.cloudSession != authState || gatewayClient.entitlementToken != requestId) {
                    return
                }
                // In CLOUD mode, a scan made with a model that differs from the reported one is reset.
                if (gatewayClient.mode.value == AiMode.CLOUD) {
                    if (gatewayClient.activeConfig.value?.model != status.model) {
                        gatewayClient.resetScan()
                    }
                }
                // A provider is published only when the status is available; otherwise it becomes
                // null.
                gatewayClient._cloudProvider.value = status.takeIf { it.available }?.let { CloudProviderInfo(it.providerHost, it.model, it.providerRevision) }
                gatewayClient._cloudStatus.value = gatewayClient._cloudStatus.value.copy(
                    details = status,
                    loading = false,
                    error = null,
                    refreshRequested = false,
                )
                // When the status is unavailable and gives no reason, the previous message is
                // kept.
                gatewayClient._cloudStatusMessage.value =
                    if (status.available) "Cloud AI 可用" else status.reason ?: gatewayClient._cloudStatusMessage.value
                gatewayClient.refreshActiveConfig()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            synchronized(gatewayClient.lock) {
                if (gatewayClient.cloudSession == authState && gatewayClient.entitlementToken == requestId) {
                    gatewayClient._cloudProvider.value = null
                    gatewayClient._cloudStatusMessage.value = errorMessage(e)
                    gatewayClient._cloudStatus.value = gatewayClient._cloudStatus.value.copy(
                        details = null,
                        loading = false,
                        error = gatewayClient._cloudStatusMessage.value,
                        refreshRequested = false,
                    )
                    // On failure, listeners are notified only in CLOUD mode.
                    if (gatewayClient.mode.value == AiMode.CLOUD) {
                        gatewayClient.refreshActiveConfig()
                    }
                }
            }
        }
    }
}
