/*
 * Keeps a WebSocket to the cloud relay open for a non-empty list of cloud printers. When an
 * attempt fails with anything other than cancellation or LiveConnectionException, it waits one
 * second and tries again. Each attempt sends an authorized request and gives the listener the
 * printers, the router, the toast callback and a deferred that the listener completes when the
 * socket ends. Until then, a subscriber coroutine runs on the same socket.
 */
package app.core

import java.io.Closeable
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.WebSocket
import app.core.RequestBuilder

class CloudPrinterClient(
    val api: suspend () -> String,
) : Closeable {
    // Builder derived from the shared client, configured with 30 seconds
    val client: OkHttpClient = AgentChecks.httpClient().newBuilder().apply { pingInterval(30L, TimeUnit.SECONDS) }.build()
    val url: String = CloudConfig.defaultRelayUrl()

    /**
     * Volatile so that close, which may be called from another thread, sees the socket that
     * connect set.
     */
    @Volatile
    var socket: WebSocket? = null

    suspend fun connectWithRetry(clouds: List<CloudPrinterAgent>, toast: (MonitoredPrintJob) -> Unit) {
        require(clouds.isNotEmpty()) { "At least one Cloud printer is required" }
        val router = PrinterStateRouter(clouds)
        // A connect that returns normally also loops here and reconnects at once, with no delay.
        while (coroutineContext.isActive) {
            try {
                connect(clouds, router, toast)
            } catch (cause: CancellationException) {
                throw cause
            } catch (cause: LiveConnectionException) {
                throw cause
            } catch (cause: Throwable) {
                // Any other failure waits 1000 ms before the next attempt.
                delay(1000)
            }
        }
    }

    suspend fun connect(printers: List<CloudPrinterAgent>, router: PrinterStateRouter, toast: (MonitoredPrintJob) -> Unit) {
        val request = RequestBuilder(5)
            .url(url)
            .header("Authorization", "Bearer ${api()}")
            .header("Sec-WebSocket-Protocol", "printdeck-app-v4")
            .build()
        // Completed by the listener when the socket ends; a non-null value is the failure cause
        val socketResult = CompletableDeferred<Throwable?>()
        val ws = client.newWebSocket(
            request,
            CloudPrintMonitorListener(
                printers,
                Callback { toast(it as MonitoredPrintJob) },
                router,
                socketResult,
            ),
        )
        socket = ws
        // The subscriber is a child of the caller's job, so cancelling connect also cancels it.
        val sender = CoroutineScope(coroutineContext).launch {
            PrinterSubscriber(printers, ws).run(this)
        }
        try {
            // A null result means the socket ended without a cause, and connect returns normally.
            socketResult.await()?.let { throw it }
        } finally {
            sender.cancel(null)
            // The identity check stops this attempt from clearing a socket that a newer attempt
            // has already stored.
            if (socket === ws) socket = null
            ws.cancel()
        }
    }

    override fun close() {
        socket?.cancel()
        socket = null
    }
}
