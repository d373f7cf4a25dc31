// Keeps the printer session store (Connection) in step with the printer connection manager: the coordinated state, the route, the capabilities and the latest snapshot it publishes.
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Follows [manager] in [scope]: each change of its coordinated state, published connection or
 * printer snapshot is written into this store's session state (PrinterSessionState fields 5, 6,
 * 13, 14, 31, 45, 46, 54, and the console's macros and macro catalog, 56 and 57, through copy's
 * masks; the job queue, field 18, is kept, or empty while null). Without a connection the route and
 * capabilities are cleared, the snapshot is the not-connected one and there are no macros.
 */
fun Connection.followPrinterConnection(manager: PrinterConnectionManager, scope: CoroutineScope): Job = scope.launch {
    // The console entries that the active printer's transport reports go into the session's console.
    launch {
        manager.events.collect { event ->
            if (event is ConsoleEvent && event.agentId == currentState().activePrinterId) appendConsoleEntry(event.entry)
            // The active printer's notifications for the store (its webcam list) go through the store's notification handler.
            if (event is ValueEvent && event.value is JsonNotification && event.agentId == currentState().activePrinterId) {
                notificationHandler(currentGeneration(), event.value)
            }
        }
    }
    combine(manager.connectionError, manager.connectionInfo, manager.printerInfo) { state, info, printer ->
        Triple(state ?: CoordinatedConnectionState.Idle, info, printer?.takeIf { info != null })
    }.collect { (state, info, printer) ->
        updateState {
            // The temperature history (field 14) is the active printer's: another printer starts an empty one.
            val history = it.temperatureHistory?.takeIf { h -> h.sourceKey == it.activePrinterId } ?: TemperatureHistoryState(it.activePrinterId, 0)
            // Bits cleared: mask0 5 (snapshot), 6 (observed at), 13 (heater configuration), 14 (temperature history), 18 (job
            // queue), 31 (toolchanger); mask1 13 (route), 14 (coordinated state), 22 (capabilities), 24 (console macros),
            // 25 (macro catalog).
            // copy needs a heater configuration and a job queue: none known reads as empty ones.
            PrinterSessionState.copy(
                it, null, null, null, 0L, 0L, printer?.snapshot ?: PrinterSnapshot(), printer?.observedAtMillis, null, null, null, 0L, 0L, null,
                printer?.heaterConfiguration ?: it.heaterConfiguration ?: ConnectionSettings(), history, null, null, null, it.jobQueue ?: JobQueue(), null, null, 0L, null, null, null, 0L, null,
                null, null, null, printer?.toolchanger ?: it.toolchanger, null, null, false, null, null, false, null, null, 0L, false, null, null,
                false, info?.route, state, null, false, false, null, null, false, null, info?.capabilities, null,
                printer?.console?.macros ?: emptyList<Any>(), printer?.console?.macroCatalog ?: emptyList<Any>(), false, null,
                -1 and (1 shl 5).inv() and (1 shl 6).inv() and (1 shl 13).inv() and (1 shl 14).inv() and (1 shl 18).inv() and (1 shl 31).inv(),
                -1 and (1 shl 13).inv() and (1 shl 14).inv() and (1 shl 22).inv() and (1 shl 24).inv() and (1 shl 25).inv(),
            )
        }
    }
}

/**
 * Appends [entry] (a printer's GcodeResponse or a SentGcode) to the session's console, the
 * messages of PrinterSessionState (field 55: mask1 bit 23), keeping the newest 200.
 */
fun Connection.appendConsoleEntry(entry: Any) {
    updateState {
        PrinterSessionState.copy(
            it, null, null, null, 0L, 0L, null, null, null, null, null, 0L, 0L, null,
            null, null, null, null, null, null, null, null, 0L, null, null, null, 0L, null,
            null, null, null, null, null, null, false, null, null, false, null, null, 0L, false, null, null,
            false, null, null, null, false, false, null, null, false, null, null, (it.messages + entry).takeLast(200), null, null, false, null,
            -1, -1 and (1 shl 23).inv(),
        )
    }
}

/** The store's notification handler (NotifyMessageHandler kind 4) as the suspend function it is. */
@Suppress("UNCHECKED_CAST")
private val Connection.notificationHandler: suspend (Long, JsonNotification) -> Any?
    get() = NotifyMessageHandler(3, this, Connection::class.java, "handleNotification",
        "handleNotification(JLapp/core/JsonNotification;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 4) as suspend (Long, JsonNotification) -> Any?
