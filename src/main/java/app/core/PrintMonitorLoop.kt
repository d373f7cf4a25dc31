/*
 * Waits for the model source to become active, then runs one live print-update session for the
 * service, shutting the service down whenever a check fails. A job on the service scope reposts
 * notifications whenever the signed-in account changes. The loop then checks the account, the
 * notification setting and permission, the entitlement status and the printer list before
 * connecting a CloudPrinterClient that passes updates to handlePrintUpdate. The finally block
 * cancels the account job and timeout job, then closes the client.
 */
package app.core

import com.evdavia.PrintMonitorService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException

internal class PrintMonitorLoop(
    private val printService: PrintMonitorService,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val modelSource = printService.processDependencies.modelSource
        // Start the model source only when its refresh job is not already running.
        val running = synchronized(modelSource.lock) { modelSource.refreshJob?.isActive == true }
        if (!running) modelSource.refresh()
        // Waits at most 30 seconds for the first ActiveState; a null result means the wait timed
        // out.
        if (withTimeoutOrNull(30_000L) { modelSource.state.first { it is ActiveState } } == null) {
            printService.shutdown()
            return
        }

        // Stored on the service so the finally block below can cancel it once the connection ends.
        printService.collectJob = printService.scope.launch {
            var renderKey: String? = null
            (printService.processDependencies.sessionManager.value as CloudSessionManager?)?.accountFlow?.collect { account ->
                // The key holds only what the notifications show (the signed-in account), so
                // account states that differ elsewhere do not repost them.
                val key = buildString {
                    append(account?.id.orEmpty())
                    append('|'); append(account?.displayName.orEmpty())
                }
                // The first emission always differs from the initial null. A rename from "A" to
                // "B" changes "id|A" to "id|B" and reposts, while an identical key is skipped.
                if (key != renderKey) {
                    renderKey = key
                    printService.updateNotifications(false, null)
                }
            }
        }

        // Checked again because the state can leave ActiveState after the wait succeeded.
        if (modelSource.state.value !is ActiveState) {
            printService.shutdown()
            return
        }
        if (printService.printJobs.isNotEmpty()) printService.updateNotifications(true, null)
        val repository = printService.processDependencies.sessionManager.value as CloudSessionManager?
        val client = printService.processDependencies.client
        val account = repository?.accountFlow?.value
        if (
            repository == null ||
            client == null ||
            account == null ||
            "wss://relay.example/ws/v3/app".isBlank()
        ) {
            printService.shutdown()
            return
        }
        if (!printService.repository.isNotificationEnabled(account.id) || !PrinterUtils.hasNotificationPermission(printService)) {
            printService.shutdown()
            return
        }
        // Fall back to the last known status when the refresh fails.
        val status = runCatching { repository.fetchEntitlement() }.getOrElse { repository.deletionReceiptFlow.value }
        if (!isActiveAndEnabled(status)) {
            printService.shutdown()
            return
        }
        // A failed call and an empty list are handled alike: the service stops.
        val topics = runCatching { client.listPrinters() }.getOrNull()
        if (topics.isNullOrEmpty()) {
            printService.shutdown()
            return
        }
        // A timeout job exists only when expiresAt is present and parses; otherwise there is
        // nothing to cancel later.
        val wsTimeoutJob = status?.expiresAt
            ?.let { parseInstant(it)?.toEpochMilli() }
            ?.let { deadline -> printService.scope.launch { printService.scheduleWebSocketTimeout(deadline) } }
        val printerClient = CloudPrinterClient { repository.ensureAuthorization().accessToken }.also { printService.subscription = it }
        try {
            printerClient.connectWithRetry(topics, printService::handlePrintUpdate)
        } catch (cancellation: CancellationException) {
            // Rethrown so cancellation is not treated as a rejected connection; the finally block
            // still runs.
            throw cancellation
        } catch (rejected: LiveConnectionException) {
            // Live updates are unavailable: refresh the status once more, then stop the service.
            runCatching { repository.fetchEntitlement() }
            printService.shutdown()
        } finally {
            printService.collectJob?.cancel()
            printService.collectJob = null
            wsTimeoutJob?.cancel()
            // Cleared only if no other client has replaced this one as the subscription.
            if (printService.subscription === printerClient) printService.subscription = null
            printerClient.close()
        }
    }
}
