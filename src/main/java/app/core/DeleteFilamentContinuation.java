/*
 * Two-argument suspend lambda that deletes one filament through the client. invoke builds a fresh
 * copy via create, carrying the same id and client, and runs invokeSuspend on it at once.
 * invokeSuspend checks the id with checkSpoolId and then sends a DELETE with no body. It returns
 * Unit without suspending.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class DeleteFilamentContinuation extends ArityLambda implements ComposeContentAction {
    public final MoonrakerClient client;
    public final int filamentId;

    public DeleteFilamentContinuation(int filamentId, Continuation continuation, MoonrakerClient client) {
        super(2, continuation);
        this.client = client;
        this.filamentId = filamentId;
    }
    @Override
    public Object invoke(Object p, Object p1) {
        return ((DeleteFilamentContinuation) create((CoroutineScope) p, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public Continuation create(Object p, Continuation rc) { return new DeleteFilamentContinuation(this.filamentId, rc, this.client); }
    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons cs = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before any request is made.
        ResultKt.throwOnFailure(result);
        int filamentId = this.filamentId;
        // The id check runs before the request. For id 7, the request path is "/v1/filament/7".
        MoonrakerClient.checkSpoolId(this.client, filamentId);
        this.client.proxySpoolmanRequest("DELETE", "/v1/filament/" + filamentId, null);
        return Unit.INSTANCE;
    }
}
