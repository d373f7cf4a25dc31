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
