/*
 * Watches cloud printers over an OkHttp WebSocket. On open it sends one client.hello envelope,
 * then one printer.subscribe per subscribed printer. Each incoming text message is size-checked
 * and parsed by PrinterStateRouter, then dispatched: job updates go to onPrinterUpdate, resync
 * events get a resync request back, and ignored results are dropped. A close or a failure
 * completes the shared CompletableDeferred exceptionally, with loss of access or authorization
 * reported as LiveConnectionException. JSONException from the handlers is rethrown unchecked from
 * the listener callbacks.
 */
package app.core;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.text.Charsets;
import kotlin.Result.Failure;
import kotlinx.coroutines.CompletableDeferred;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public final class CloudPrintMonitorListener extends WebSocketListener {
    /**
     * Holds CloudPrinterAgent entries. handleOpen addresses the hello to the first entry's
     * printerId, so the list needs at least one entry before the socket opens.
     */
    public final List subscriptions;
    public final Callback onPrinterUpdate;
    public final PrinterStateRouter messageParser;
    /**
     * Never completed with a value here, only exceptionally, from onClosed and onFailure.
     */
    public final CompletableDeferred errorCallback;

    public CloudPrintMonitorListener(List list, Callback callback, PrinterStateRouter printerStateRouter, CompletableDeferred deferredResult) {
        this.subscriptions = list;
        this.onPrinterUpdate = callback;
        this.messageParser = printerStateRouter;
        this.errorCallback = deferredResult;
    }

    @Override
    public final void onClosed(WebSocket webSocket, int i, String str) {
        Throwable error;
        // These close codes mean monitoring access was revoked.
        if (i == 4401 || i == 4411 || i == 4412) {
            // A blank reason gets a default message; for example, code 4401 with "" yields
            // LiveConnectionException("Cloud print monitoring access ended").
            if (StringUtils.isBlank(str)) {
                str = "Cloud print monitoring access ended";
            }
            error = new LiveConnectionException(str, null);
        } else {
            if (StringUtils.isBlank(str)) {
                str = "Cloud print monitor disconnected";
            }
            error = new IllegalStateException(str);
        }
        this.errorCallback.completeExceptionally(error);
    }

    @Override
    public final void onFailure(WebSocket webSocket, Throwable exc, Response httpResponse) {
        // HTTP 401, 402 or 403 becomes LiveConnectionException. A null response or any other code
        // passes the original throwable through unchanged.
        if ((httpResponse == null || httpResponse.code() != 401) && ((httpResponse == null || httpResponse.code() != 402) && (httpResponse == null || httpResponse.code() != 403))) {
            this.errorCallback.completeExceptionally(exc);
        } else {
            this.errorCallback.completeExceptionally(new LiveConnectionException("Cloud print monitoring authorization failed", null));
        }
    }

    public final void handleMessage(WebSocket webSocket, String str) throws JSONException {
        // Size is measured in UTF-8 bytes, not chars. For example, 600,000 two-byte characters
        // (1,200,000 bytes) exceed the 1,048,576 limit.
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        // Messages larger than 1 MiB are rejected.
        if (bytes.length > 1048576) {
            // Cancelling drops the connection without parsing the oversized message.
            webSocket.cancel();
            return;
        }
        PrinterStateRouter printerStateRouter = this.messageParser;
        Object result;
        // Malformed JSON and routing errors are both captured as a failure result instead of
        // propagating.
        try {
            result = printerStateRouter.handleState(new JSONObject(str));
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // A failure result becomes null, and that message is skipped with no further effect.
        Marker2 event = (Marker2) (result instanceof Failure ? null : result);
        if (event != null) {
            if (event instanceof UpdatedJobEvent) {
                this.onPrinterUpdate.invoke(((UpdatedJobEvent) event).job);
                return;
            }
            if (event instanceof Resync) {
                // Answers a resync with a printer.state.resync.request envelope for that printer,
                // carrying an empty payload.
                webSocket.send(PrinterEvents.buildEnvelope("printer.state.resync.request", ((Resync) event).printerId, new JSONObject()).toString());
            } else if (!event.equals(IgnoredResult.INSTANCE)) {
                // Any event that is not an update, a resync or IgnoredResult throws
                // RetryException(0) out of onMessage.
                throw new RetryException(0);
            }
        }
    }

    public final void handleOpen(WebSocket socketHandle, Response httpResponse) throws JSONException {
        // The hello payload names the client and gives a protocols array holding the single value
        // 4.
        JSONObject put = new JSONObject().put("client", "printdeck-android-monitor").put("protocols", new JSONArray().put(4));
        List list = this.subscriptions;
        String str = ((CloudPrinterAgent) ListUtils.first(list)).printerId;
        String jSONObject = PrinterEvents.buildEnvelope("client.hello", str, put).toString();
        ((WebSocket) socketHandle).send(jSONObject);
        // After the hello, every entry, including the first, gets a printer.subscribe with profile
        // "monitor" and an empty objects map, sent in list order.
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String str2 = ((CloudPrinterAgent) it.next()).printerId;
            JSONObject put2 = new JSONObject().put("profile", "monitor").put("objects", new JSONObject());
            String jSONObject2 = PrinterEvents.buildEnvelope("printer.subscribe", str2, put2).toString();
            ((WebSocket) socketHandle).send(jSONObject2);
        }
    }

    // WebSocketListener's callbacks: org.json's checked JSONException leaves them unchanged, as the
    // listener's Kotlin source threw it.
    @Override
    public final void onMessage(WebSocket webSocket, String text) {
        try {
            handleMessage(webSocket, text);
        } catch (JSONException error) {
            // sneakyThrow always throws, so the JSONException itself propagates, not a wrapper.
            throw sneakyThrow(error);
        }
    }

    @Override
    public final void onOpen(WebSocket webSocket, Response response) {
        try {
            handleOpen(webSocket, response);
        } catch (JSONException error) {
            throw sneakyThrow(error);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast does nothing and the checked exception is thrown
        // undeclared.
        throw (T) thrown;
    }
}
