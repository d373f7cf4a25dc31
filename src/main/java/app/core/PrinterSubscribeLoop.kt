package app.core

import kotlinx.coroutines.delay

private suspend fun PrinterRelayClient.subscribeLoop(version: Long, socket: SocketHandle) {
    while (true) {
        // Sending under the lock keeps the generation check valid until the request goes out.
        delay(10_000)
        synchronized(stateLock) {
            // Stop once the connection has been replaced by a newer one
            if (version != connectionGeneration || transport !== socket) return
            socket.send(buildRpcRequest("printer.subscribe", printerId, buildSubscribePayload()).toString())
        }
    }
}

/**
 * The relay socket's resubscribe loop for one generation and socket, as the block that
 * SessionSocketListener.onOpen launches on the client's scope.
 */
class PrinterSubscribeLoop(
    private val client: PrinterRelayClient,
    private val version: Long,
    private val socket: SocketHandle,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = client.subscribeLoop(version, socket)
}
