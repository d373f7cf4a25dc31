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

/**
 * Bound callable whose kind picks the target in invoke: kinds 0 to 3 forward to a service on the
 * receiver, 4 handles notifications for a Connection, and any other kind handles a status message.
 */
public final class NotifyMessageHandler extends FunctionReference implements BodyContent {
    public final int kind;

    public NotifyMessageHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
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
                // The search runs while holding the pendingRequests monitor. The credential fetch
                // happens after the monitor is released.
                synchronized (grantAuthorizer.pendingRequests) {
                    Iterator iter = ((Iterable) grantAuthorizer.pendingRequests.values()).iterator();
                    while (iter.hasNext()) {
                        Object next = iter.next();
                        // Entries are matched by session identity, not equality. The first match
                        // wins.
                        if (((PendingGrant) next).session == session) {
                            cacheEntry = (PendingGrant) next;
                            break;
                        }
                    }
                }
                // When no pending entry belongs to this session, no fetch is made and null is
                // returned.
                if (cacheEntry != null) {
                    result = grantAuthorizer.fetchCredential(session.keyEpoch, cacheEntry.keyEpoch, cacheEntry.cacheKey, session.client.newCall(request), cont);
                }
                return result;
            }
            default:
                // The other kinds are in NotifyMessageHandler.2.java until the names they use are joined.
                throw new UnsupportedOperationException("NotifyMessageHandler kind " + this.kind);
        }
    }
}
