/*
 * Binds an agent endpoint to the active printer and reports progress through the three UI
 * callbacks. The blocking bind call runs inside runCatching, so a thrown error becomes a message
 * instead of escaping. On success, the token is stored and the printer record is updated only if
 * the repository still holds the active printer.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.bindAgent(
    endpoint: AgentEndpoint,
    onBindingChange: (Boolean) -> Unit,
    onStatusChange: (String?) -> Unit,
    onMessageChange: (String?) -> Unit,
    client: AgentBindingRunner,
    account: CloudAccount,
    printerStore: PrinterActions,
    connectionStore: (String, AgentBindingInfo) -> Unit,
    profile: AgentConfig,
    onBound: () -> Unit
) {
    onBindingChange(true); onStatusChange(endpoint.deviceId); onMessageChange(null)
    runCatching { client.bindEndpointBlocking(endpoint, account) }
        .onSuccess { resp ->
            val printer = printerStore.activePrinter
            // If the active printer is missing, nothing is stored and no message is shown, but the
            // flags below are still reset.
            if (printerStore.repository.hasPrinter(printer)) {
                connectionStore(resp.accessToken, AgentBindingInfo(resp.tokenExpiresAt, resp.deviceId))
                printerStore.repository.updatePrinter(
                    printer,
                    AgentBindingEvent(printerStore, profile.profileId, resp.agentId, resp.accessToken, resp.agentDeviceSpkiSha256, resp.agentTlsSpkiSha256, endpoint.buildUrl())
                )
                onMessageChange("Agent 已绑定"); onBound()
            }
        }
        .onFailure { onMessageChange(it.message ?: "绑定失败") }
    // This runs after success or failure, so the binding flag and status are cleared either way.
    onStatusChange(null); onBindingChange(false)
}
