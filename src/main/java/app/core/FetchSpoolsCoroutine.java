/*
 * Suspendable block that asks Moonraker's Spoolman proxy for the spool list and returns it as a
 * map from spool id to SpoolmanSpool, or null when the reply signals an error. invoke creates a
 * fresh instance and runs invokeSuspend immediately. There is no suspension point, and failures
 * leave through rethrow unchanged.
 */
package app.core;

import kotlin.coroutines.Continuation;

import java.util.LinkedHashMap;

import org.json.JSONObject;

import kotlinx.coroutines.CoroutineScope;
import app.core.aE0;
import app.core.q00;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FetchSpoolsCoroutine extends ArityLambda implements ComposeContentAction {
    public final MoonrakerClient client;

    public FetchSpoolsCoroutine(MoonrakerClient moonrakerClient, Continuation resumableContinuation2) {
        super(2, resumableContinuation2);
        this.client = moonrakerClient;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FetchSpoolsCoroutine $this$fetchSpools = (FetchSpoolsCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return $this$fetchSpools.invokeSuspend(unit);
    }

    @Override
    public final Continuation create(Object obj, Continuation resumableContinuation2) {
        return new FetchSpoolsCoroutine(this.client, resumableContinuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            aE0.u(obj);
            MoonrakerClient $this$proxySpoolman$iv = this.client;
            $this$proxySpoolman$iv.getClass();

            // The request asks for the v2 response shape. The reply is then unwrapped in up to two
            // steps: first its result member, then that member's response member when present.
            JSONObject request = new JSONObject().put("request_method", "GET").put("path", "/v1/spool").put("use_v2_response", true);
            q00.s(request, "put(...)");
            Object result = MoonrakerClient.requestJson($this$proxySpoolman$iv, "/server/spoolman/proxy", request, null, null, 12).opt("result");

            // Null comes back in three cases: an error result, a result object holding an error
            // object, or a missing or error-valued response. Only a usable payload reaches
            // parseSpools.
            if (!PrinterStatusUtils.isErrorResponse(result)) {
                if (result instanceof JSONObject) {
                    JSONObject jSONObject = (JSONObject) result;
                    if (jSONObject.optJSONObject("error") != null) {
                        return null;
                    }
                    if (jSONObject.has("response")) {
                        result = jSONObject.opt("response");
                    }
                }

                if (result != null && !PrinterStatusUtils.isErrorResponse(result)) {
                    Iterable spools = PrinterStatusUtils.parseSpools(result);
                    // The initial capacity is at least 16, however few spools there are.
                    int iMapCapacity = MapUtils.mapCapacity(CollectionUtils.sizeOrDefault(spools, 10));
                    if (iMapCapacity < 16) {
                        iMapCapacity = 16;
                    }
                    // LinkedHashMap keeps parseSpools order. When two spools share an id, the
                    // later one replaces the value but the entry keeps the first one's position.
                    LinkedHashMap linkedHashMap = new LinkedHashMap(iMapCapacity);
                    for (Object spool : spools) {
                        SpoolmanSpool spoolmanSpool = (SpoolmanSpool) spool;
                        linkedHashMap.put(spoolmanSpool.id, spoolmanSpool);
                    }
                    return linkedHashMap;
                }
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them, as Kotlin does
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
