/*
 * Handles relay WebSocket events for one PrinterRelayClient connection, identified by the
 * generation it was opened with. Each callback takes the session's stateLock and acts only if that
 * generation and the socket still match the session's current ones, so events from replaced
 * sockets are ignored. On open it marks the state idle, sends client.hello and then
 * printer.subscribe, and restarts the resync job. Messages are handled as envelopes; failures,
 * closes and bad frames go to onTransportClosed with this generation.
 */
package app.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Unit;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import kotlinx.coroutines.Job;

public final class SessionSocketListener extends WebSocketListener {
    public final PrinterRelayClient session;
    public final long generation;
    public final AgentConfig credentials;

    public SessionSocketListener(
            PrinterRelayClient session,
            long generation,
            AgentConfig credentials
    ) {
        this.session = session;
        this.generation = generation;
        this.credentials = credentials;
    }

    public void handleOpen(WebSocket webSocket, Response response) throws JSONException {
        PrinterRelayClient session = this.session;
        synchronized (session.stateLock) {
            // A stale socket is closed with normal code 1000 instead of being left open.
            if (this.generation != session.connectionGeneration
                    || session.transport != webSocket) {
                ((WebSocket) webSocket).close(1000, null);
                return;
            }
            session.connectionState.updateState(null, IdleState.DEFAULT);
            // The identity falls back from primaryId to secondaryId to fallbackId; the same chain
            // is repeated for the subscribe envelope.
            String primaryId = this.credentials.primaryId;
            if (primaryId == null) {
                primaryId = this.credentials.secondaryId;
                if (primaryId == null) {
                    primaryId = this.credentials.fallbackId;
                }
            }
            String primaryId2 = primaryId;
            // Announces a client name and the protocol list [4], matching the v4 text used for
            // close code 4410.
            JSONObject helloPayload = new JSONObject()
                    .put("client", "printdeck-android")
                    .put("protocols", new JSONArray().put(4));
            ProfileInstallerUtils.requireNonNullNamed(helloPayload, "put(...)");
            JSONObject hello = PrinterEvents.buildEnvelope(
                    "client.hello", primaryId2, helloPayload);
            String helloText = hello.toString();
            ProfileInstallerUtils.requireNonNullNamed(helloText, "toString(...)");
            WebSocket socket = (WebSocket) webSocket;
            // hello is sent before subscribe, and both are sent while holding stateLock, so this
            // session's other callbacks wait until both are queued.
            socket.send(helloText);
            String primaryId3 = this.credentials.primaryId;
            if (primaryId3 == null) {
                primaryId3 = this.credentials.secondaryId;
                if (primaryId3 == null) {
                    primaryId3 = this.credentials.fallbackId;
                }
            }
            JSONObject subscribe = PrinterEvents.buildEnvelope(
                    "printer.subscribe", primaryId3, session.buildSubscribePayload());
            String subscribeText = subscribe.toString();
            ProfileInstallerUtils.requireNonNullNamed(subscribeText, "toString(...)");
            socket.send(subscribeText);
            // The previous resync job is cancelled before a new PrinterSubscribeLoop is launched
            // for this generation and socket.
            Job job = session.resyncJob;
            if (job != null) {
                job.cancel(null);
            }
            session.resyncJob = app.core.Coroutines.launch$default(
                    session.scope,
                    null,
                    null,
                    new PrinterSubscribeLoop(
                            session, this.generation, webSocket, null),
                    3
            );
        }
    }

    // WebSocketListener's onOpen: org.json's checked JSONException leaves it unchanged, as the
    // listener's Kotlin source threw it (CloudPrintMonitorListener does the same).
    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        try {
            handleOpen(webSocket, response);
        } catch (JSONException error) {
            throw sneakyThrow(error);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        PrinterRelayClient session = this.session;
        synchronized (session.stateLock) {
            if (this.generation != session.connectionGeneration
                    || session.transport != webSocket) {
                return;
            }
            Object result;
            try {
                byte[] bytes = text.getBytes(kotlin.text.Charsets.UTF_8);
                ProfileInstallerUtils.requireNonNullNamed(bytes, "getBytes(...)");
                // The limit counts UTF-8 bytes, not chars: 400000 characters of 3 bytes each make
                // 1200000 bytes and are rejected before JSON parsing.
                if (bytes.length > 1048576) {
                    throw new IllegalArgumentException("Relay frame exceeds limit");
                }
                PrinterRelayClient.handleEnvelope(session, new JSONObject(text));
                result = Unit.INSTANCE;
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
            Throwable failure = Result2.exceptionOrNullImpl(result);
            if (failure != null) {
                PrinterRelayClient.onTransportClosed(session, failure, this.generation);
            }
        }
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable exc, Response response) {
        PrinterRelayClient session = this.session;
        synchronized (session.stateLock) {
            if (this.generation != session.connectionGeneration
                    || session.transport != webSocket) {
                return;
            }
            // A 401 or 403 handshake response invalidates the current access token; other codes
            // and a missing response do not.
            int statusCode = response == null ? 0 : response.code();
            if (response == null || statusCode != 401) {
                int statusCode2 = response == null ? 0 : response.code();
                if (response != null && statusCode2 == 403) {
                    session.authProvider.invalidate(session.accessToken);
                }
            } else {
                session.authProvider.invalidate(session.accessToken);
            }
            // Every failure that passes the generation check is reported, whatever the status.
            PrinterRelayClient.onTransportClosed(session, exc, this.generation);
        }
    }

    @Override
    public void onClosed(WebSocket webSocket, int i, String str) {
        PrinterRelayClient session = this.session;
        synchronized (session.stateLock) {
            if (this.generation != session.connectionGeneration
                    || session.transport != webSocket) {
                return;
            }
            // 4401 invalidates the token. 4408, 4409 and 4410 replace the reason with fixed texts,
            // and any other code keeps the server's reason unless it is blank.
            if (i == 4401) {
                session.authProvider.invalidate(session.accessToken);
            }
            String str2 = str;
            if (i != 4408) {
                if (i != 4409) {
                    if (i != 4410) {
                        if (StringUtils.isBlank(str2)) {
                            str2 = "Connection closed";
                        }
                    } else {
                        str2 = "PrintDeck Protocol v4 is required";
                    }
                } else {
                    str2 = "Cloud session was replaced by a newer session";
                }
            } else {
                str2 = "Cloud access token expired; reconnecting is required";
            }
            // Every close, including a normal one, is reported as an IllegalStateException
            // carrying the chosen reason.
            PrinterRelayClient.onTransportClosed(
                    session, new IllegalStateException(str2), this.generation);
        }
    }
}
