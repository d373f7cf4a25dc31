package app.core

import java.util.concurrent.CancellationException

/**
 * authState and requestId tag this refresh. Only a refresh that still matches the client's session
 * and request may write state.
 */
class AiStatusRefresher(
    private val gatewayClient: AiGatewayClient,
    private val authState: SessionSnapshot,
    private val requestId: Long,
) {

    suspend operator fun invoke() {
        try {
            val connection = gatewayClient.connection!!
            val service = connection.service
            // The fetch runs outside the lock. A missing connection throws at the !! above and is
            // reported through the error path.
            val status = service.execute { service.fetchStatus() }
            // Every state write happens under gatewayClient.lock, so the staleness check and the
            // updates are done together.
            synchronized(gatewayClient.lock) {
                // Results for a closed client or a superseded request are dropped.
                if (gatewayClient.closed || gatewayClient.session != authState || gatewayClient.requestId != requestId) {
                    return
                }
                // In CLOUD mode, a selected model that differs from the reported one is reset.
                if (gatewayClient.backendMode.value == AiMode.CLOUD) {
                    if (gatewayClient.selectedModel.value?.id != status.modelId) {
                        gatewayClient.resetModelSelection()
                    }
                }
                gatewayClient.status.value = status
                gatewayClient.uiState.value = gatewayClient.uiState.value.copy(
                    status = status,
                    loading = false,
                    error = null,
                    checking = false,
                    failed = false
                )
                gatewayClient.statusMessage.value =
                    if (status.available) "Cloud AI 可用" else describeError(status.error, null)
                gatewayClient.onStatusChanged()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            synchronized(gatewayClient.lock) {
                // The error is recorded only while the session and request still match.
                if (gatewayClient.session == authState && gatewayClient.requestId == requestId) {
                    gatewayClient.status.value = null
                    gatewayClient.statusMessage.value = errorMessage(e)
                    gatewayClient.uiState.value = gatewayClient.uiState.value.copy(
                        status = null,
                        loading = false,
                        error = gatewayClient.statusMessage.value,
                        checking = false,
                        failed = true
                    )
                    // On failure, listeners are notified only in CUSTOM mode.
                    if (gatewayClient.backendMode.value == AiMode.CUSTOM) {
                        gatewayClient.onStatusChanged()
                    }
                }
            }
        }
    }
}
