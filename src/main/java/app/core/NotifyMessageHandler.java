/*
 * Implements a three-argument function reference whose `kind` chooses its behaviour. Kind 0
 * searches the receiver's pending requests for an entry belonging to the given session and, if one
 * is found, returns the result of fetching a credential over a new call for the request; otherwise
 * it returns null. Kind 4 handles JSON notifications for a `Connection` receiver. For webcam
 * changes it reads the connection's base URL under its lock, keeping it only if the generation
 * still matches. It then parses the webcam list outside the lock and passes it to
 * `runForGeneration`. Every other kind throws `UnsupportedOperationException`.
 */
package app.core;

import kotlin.coroutines.Continuation;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result.Failure;
import okhttp3.Request;

public final class NotifyMessageHandler extends FunctionReference implements BodyContent {
    /**
     * Kind 0 and kind 4 are handled in invoke, and every other value throws.
     */
    public final int kind;

    public NotifyMessageHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        // The superclass receives the arguments in a different order from this constructor:
        // `flags` moves ahead of `owner`.
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    private final Object handleNotification(Object obj, Object obj2, Object obj3) {
        long generationId = ((Number) obj).longValue();
        JsonNotification json = (JsonNotification) obj2;
        Continuation cont5 = (Continuation) obj3;
        Unit unit = Unit.INSTANCE;
        Connection connection = (Connection) this.receiver;
        // A string switch on a null method throws `NullPointerException`, and any method other
        // than webcam changes returns Unit.
        switch (json.method) {
            case "notify_webcams_changed": {
                String token;
                synchronized (connection.lock) {
                    // The outermost level snapshots the state and publishes it back to the flow on exit.
                    boolean outermost = connection.depth == 0;
                    if (outermost) {
                        connection.savedState = (PrinterSessionState) connection.stateFlow.getValue();
                    }
                    // The depth counter tracks nesting, so a nested entry, where depth is already
                    // 1 or more, neither snapshots nor restores.
                    connection.depth++;
                    try {
                        token = connection.baseUrl;
                        // The printer's address (its webcams' paths resolve against it) is kept
                        // only when the generation still matches. Otherwise the notification is dropped after
                        // the lock is released.
                        if (token == null || connection.currentState().operationGeneration != generationId) {
                            token = null;
                        }
                    } finally {
                        connection.depth--;
                        if (outermost) {
                            PrinterSessionState saved = connection.savedState;
                            // If the snapshot is missing at the outermost exit, this exception
                            // replaces any exception thrown from the try block.
                            if (saved == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            connection.savedState = null;
                            kotlinx.coroutines.flow.MutableStateFlow flow = connection.stateFlow;
                            Object current;
                            // The loop repeats until `compareAndSet` succeeds, so the flow ends
                            // holding `saved` even if other writes happen between the read and the
                            // swap.
                            do {
                                current = flow.getValue();
                            } while (!flow.compareAndSet(current, saved));
                        }
                    }
                }
                if (token == null) {
                    return Unit.INSTANCE;
                }
                // The webcam list is parsed outside the lock, because only the address is
                // needed from the guarded state.
                JSONObject JSONObj = json.params.optJSONObject(0);
                List webcams;
                JSONArray camerasJSON;
                if (JSONObj != null && (camerasJSON = JSONObj.optJSONArray("webcams")) != null) {
                    Object parsed;
                    // Any Throwable from parsing becomes a failure value, which the next statement
                    // turns into null, so a malformed list is dropped.
                    try {
                        parsed = ProfileTranscoder.parseCameraList(token, camerasJSON);
                    } catch (Throwable e) {
                        parsed = ResultHelpers.createFailure(e);
                    }
                    webcams = (List) (parsed instanceof Failure ? null : parsed);
                } else {
                    webcams = null;
                }
                if (webcams == null) {
                    return unit;
                }
                // The same `generationId` that was checked under the lock is passed on, together
                // with an updater holding the connection and the parsed list.
                connection.runForGeneration(generationId, new ItemListUpdater(connection, webcams, 0));
                return unit;
            }
            default:
                // The other methods' cases are in NotifyMessageHandler.2.java until the names they use are joined.
                return unit;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                AgentSession session = (AgentSession) obj;
                Request request = (Request) obj2;
                Continuation cont = (Continuation) obj3;
                GrantAuthorizer grantAuthorizer = (GrantAuthorizer) ((GrantRequestGate) this.receiver);
                grantAuthorizer.agentProvider.getValue();
                Object result = null;
                PendingGrant cacheEntry = null;
                // The search runs under the map's monitor and takes the first entry whose session
                // is the same object, compared by identity. When several match, the iteration
                // order of `values()` decides which one is used.
                synchronized (grantAuthorizer.pendingRequests) {
                    Iterator iter = ((Iterable) grantAuthorizer.pendingRequests.values()).iterator();
                    while (iter.hasNext()) {
                        Object next = iter.next();
                        if (((PendingGrant) next).session == session) {
                            cacheEntry = (PendingGrant) next;
                            break;
                        }
                    }
                }
                if (cacheEntry != null) {
                    // The session's and the entry's key epochs, the cache key and a new call from
                    // the session's client are passed along, and its result becomes the return
                    // value.
                    result = grantAuthorizer.fetchCredential(session.keyEpoch, cacheEntry.keyEpoch, cacheEntry.cacheKey, session.client.newCall(request), cont);
                }
                return result;
            }
            case 4:
                return handleNotification(obj, obj2, obj3);
            default:
                // The other kinds are in NotifyMessageHandler.2.java until the names they use are joined.
                throw new UnsupportedOperationException("NotifyMessageHandler kind " + this.kind);
        }
    }
}
