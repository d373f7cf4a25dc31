/*
 * Resends a monitor-profile subscribe message for every printer agent over a WebSocket, waiting 10
 * seconds before the first round and between rounds. It returns once the scope is no longer
 * active.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import okhttp3.WebSocket
import org.json.JSONObject

class PrinterSubscriber(
    private val printers: List<CloudPrinterAgent>,
    private val sender: WebSocket
) {
    suspend fun run(scope: CoroutineScope) {
        if (!scope.isActive) {
            return
        }
        delay(10000L)
        while (true) {
            printers.forEach { agent ->
                val subscribeData =
                    JSONObject()
                        .put("profile", "monitor")
                        .put("objects", JSONObject())
                // Each agent gets its own envelope, with its printerId and an empty objects
                // selection.
                val subscribeMessage =
                    PrinterEvents.buildEnvelope(
                        "printer.subscribe",
                        agent.printerId,
                        subscribeData,
                    )
                sender.send(subscribeMessage.toString())
            }
            // Activity is checked only between rounds, so a round that has started always sends to
            // every agent.
            if (!scope.isActive) {
                return
            }
            delay(10000L)
        }
    }
}
