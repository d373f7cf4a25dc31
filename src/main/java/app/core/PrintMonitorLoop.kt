package app.core

import com.evdavia.PrintMonitorService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException

internal class PrintMonitorLoop(
    private val printService: PrintMonitorService,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val modelSource = printService.processDependencies.modelSource
        // Start the model source only when its refresh job is not already running.
        val running = synchronized(modelSource.lock) { modelSource.refreshJob?.isActive == true }
        if (!running) modelSource.start()
        // If the session does not report true within 30 seconds, the service stops before any
        // collection starts.
        if (!modelSource.sessionState.awaitBooleanResult(timeoutMillis = 30_000L)) {
            printService.shutdown()
            return
        }

        // This collector runs in the service scope and is cancelled in the finally block below, on
        // every exit after the connection attempt starts.
        printService.collectJob = printService.scope.launch {
            var renderKey: String? = null
            modelSource.modelFlow.collect { model ->
                val account = model.account
                // The key holds only what the notifications show, so models that differ elsewhere
                // do not repost them.
                val key = buildString {
                    append(activeServicePrintersSignature(model.prints))
                    append('|'); append(activeServicePrinterSelectionId ?: model.selectedPrinterId.orEmpty())
                    append('|'); append(model.selectedPrinterId.orEmpty())
                    append('|'); append(model.selectedPrinterName)
                    append('|'); append(model.cloudStatus)
                    // Only the phase's class counts, so a change inside the same phase type does
                    // not trigger an update.
                    append('|'); append(model.phase::class.java.name)
                    append('|'); append(account?.id.orEmpty())
                    append('|'); append(account?.displayName.orEmpty())
                }
                if (key != renderKey) {
                    renderKey = key
                    printService.updateNotifications(false, model.prints + listOfNotNull(account?.let(model::activeServicePrint)))
                }
            }
        }

        // The session is checked again after waiting, because it may have ended meanwhile.
        if (modelSource.sessionState.value !is SignedInState) {
            printService.shutdown()
            return
        }
        if (printService.printJobs.isNotEmpty()) printService.updateNotifications(true, null)
        val repository = printService.processDependencies.repository
        val client = printService.processDependencies.client
        val account = repository?.account?.value
        if (
            repository == null ||
            client == null ||
            account == null ||
            "wss://relay.example/ws/v3/app".isBlank()
        ) {
            printService.shutdown()
            return
        }
        if (!printService.repository.isNotificationEnabled(account.id) || !canPostNotifications(printService)) {
            printService.shutdown()
            return
        }
        // Fall back to the last known status when the refresh fails.
        val status = runCatching { repository.freshJobs() }.getOrElse { repository.jobsState.value }
        if (!PrintStatuses.isActive(status)) {
            printService.shutdown()
            return
        }
        // A failed topic request is treated the same as an empty list.
        val topics = runCatching { client.authorized { client.printerTopics() } }.getOrNull()
        if (topics.isNullOrEmpty()) {
            printService.shutdown()
            return
        }
        // A timeout is scheduled only when the estimated end parses to an instant.
        val wsTimeoutJob = status?.estimatedEnd
            ?.let { PrintStatuses.parseInstant(it)?.toEpochMilli() }
            ?.let { deadline -> printService.scope.launch { printService.scheduleWebSocketTimeout(deadline) } }
        val printerClient = CloudPrinterClient(client::freshToken).also { printService.subscription = it }
        try {
            printerClient.connectWithRetry(topics, printService::handlePrintUpdate)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (rejected: LiveConnectionException) {
            // Live updates are unavailable: refresh the status once more, then stop the service.
            runCatching { repository.freshJobs() }
            printService.shutdown()
        } finally {
            printService.collectJob?.cancel()
            printService.collectJob = null
            wsTimeoutJob?.cancel()
            // Clear the field only if it still holds this client, so a newer client set meanwhile
            // stays.
            if (printService.subscription === printerClient) printService.subscription = null
            printerClient.close()
        }
    }
}
