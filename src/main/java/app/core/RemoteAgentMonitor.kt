package app.core

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.withLock

/**
 * Monitors the remote agent route in the background.
 *
 * Waits for [task] first, then probes [connector] with [request] every 30 seconds for as long as
 * [myGen] is the current generation and the active connector uses [ConnectionRoute.REMOTE_AGENT].
 * The first wait is skipped when [wasManualSelection] is set.
 * Stops once a successful probe leads to a recovery.
 */
internal suspend fun PrinterConnectionManager.monitorRemoteAgent(
    task: ConnectTask,
    myGen: Long,
    wasManualSelection: Boolean,
    connector: PrinterConnector,
    request: ProbeRequest,
) {
    awaitTasks(task)
    // Leave if cancelled or a newer reconnect generation started during the initial wait.
    if (!coroutineContext.isActive || myGen != _reconnectGen) return

    // A manual selection probes at once; only the first round can skip the delay.
    var skipWait = wasManualSelection

    while (true) {
        if (myGen != _reconnectGen || activeConnector?.route() != ConnectionRoute.REMOTE_AGENT) return
        if (!skipWait) delayProvider(30_000L)

        // Check again after sleeping, because generation or route may have changed meanwhile.
        if (myGen != _reconnectGen || activeConnector?.route() != ConnectionRoute.REMOTE_AGENT) return

        var recovered = false
        connectMutex.withLock {
            // Generation and route may have changed while waiting for the lock
            if (myGen == _reconnectGen && activeConnector?.route() == ConnectionRoute.REMOTE_AGENT) {
                when (val result = connector.probe(request)) {
                    is ProbeSuccess -> {
                        recovered = tryRecover(connector, result.endpoint, request, myGen, connectionConfig.timeoutMs)
                        if (!recovered) {
                            connectorMutex.withLock {
                                // A successful probe whose recovery failed disconnects the
                                // connector, holding connectorMutex inside connectMutex.
                                connector.disconnect()
                            }
                        }
                    }
                    is ProbeFailed, ProbeSkipped -> Unit
                }
            }
        }
        // Every later round waits the full 30 seconds.
        skipWait = false
        if (recovered) return
    }
}
