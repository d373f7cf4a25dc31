/*
 * Coroutine step that commits a freshly obtained CloudSession to a CloudSessionManager, but only
 * if the login request it belongs to is still the current one. n copies the captured values onto a
 * new continuation, i runs that copy with Unit, and r does the work without suspending, returning
 * the LoginResult from finishLogin.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class StreamRefresh extends YT0 implements FR {

    public final CloudSessionManager manager;

    public final long generation;

    public final String accountId;

    public final long requestId;

    public final CloudSession session;

    public StreamRefresh(CloudSessionManager manager, long generation, String accountId, long requestId, CloudSession session, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
        this.generation = generation;
        this.accountId = accountId;
        this.requestId = requestId;
        this.session = session;
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((StreamRefresh) n((CoroutineScope) scope, (Continuation) continuation)).r(Unit.INSTANCE);
    }

    @Override
    public final Continuation n(Object value, Continuation continuation) {
        return new StreamRefresh(this.manager, this.generation, this.accountId, this.requestId, this.session, continuation);
    }

    @Override
    public final Object r(Object obj) {
        CoroutineSingletons ib = CoroutineSingletons.COROUTINE_SUSPENDED;
        aE0.u(obj);
        CloudSessionManager cloudSessionManager = this.manager;
        LoginResult loginResult;
        // Checking and applying under manager.lock keeps another thread that takes the same lock
        // from changing the generation, account or current request between the check and
        // applySession.
        synchronized (cloudSessionManager.lock) {
            // The request is dropped when a newer account operation has started meanwhile
            if (cloudSessionManager.generation.get() != this.generation
                    || !q00.n(cloudSessionManager.currentAccountId(), this.accountId)
                    || !cloudSessionManager.requests.isCurrent(this.requestId)) {
                throw new IllegalStateException("\u767b\u5f55\u8bf7\u6c42\u5df2\u88ab\u66f4\u65b0\u7684\u8d26\u6237\u64cd\u4f5c\u66ff\u4ee3");
            }
            // Once the check passes, the session is applied with true, sessionState.h receives
            // null, and finishLogin runs with the new access token; its result leaves the lock as
            // the return value.
            cloudSessionManager.applySession(this.session, true);
            cloudSessionManager.sessionState.h(null);
            loginResult = cloudSessionManager.finishLogin(this.session.tokens.accessToken);
        }
        return loginResult;
    }
}
