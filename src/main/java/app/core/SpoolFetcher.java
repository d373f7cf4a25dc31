/*
 * Fetches one Spoolman spool by id through the client's Spoolman proxy and returns the parsed
 * SpoolmanSpoolRecord. create copies spoolId and client into a new instance, and invoke runs that
 * instance's invokeSuspend once.
 */
package app.core;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class SpoolFetcher extends ArityLambda implements ComposeContentAction {
    public final MoonrakerClient client;
    public final int spoolId;

    public SpoolFetcher(int spoolId, Continuation continuation, MoonrakerClient moonrakerClient) {
        super(2, continuation);
        this.client = moonrakerClient;
        this.spoolId = spoolId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SpoolFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SpoolFetcher(this.spoolId, continuation, this.client);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.u(obj);
        MoonrakerClient moonrakerClient = this.client;
        int id = this.spoolId;
        MoonrakerClient.checkSpoolId(moonrakerClient, id);
        // The GET path is /v1/spool/ followed by the decimal id, so id 42 gives /v1/spool/42, sent
        // with a null body.
        SpoolmanSpoolRecord spool = SdkUtils.parseSpool(moonrakerClient.proxySpoolmanObject("GET", "/v1/spool/" + id, null));
        if (spool != null) {
            return spool;
        }
        // A null result from parseSpool becomes an IllegalStateException, so callers never get
        // null.
        throw new IllegalStateException("Spoolman returned an invalid spool");
    }
}
