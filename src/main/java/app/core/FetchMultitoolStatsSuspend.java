/*
 * Two-argument suspend lambda that reads the printer's multitool_stats object through the client.
 * invoke makes a fresh instance with the given continuation via create and runs invokeSuspend at
 * once. The body queries /printer/objects/query for that object and walks result, then status,
 * then multitool_stats. It returns a new JSONObject copy of the stats, or null when any level is
 * absent.
 */
package app.core;

import kotlin.coroutines.Continuation;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class FetchMultitoolStatsSuspend extends ArityLambda implements ComposeContentAction {
    public final MoonrakerClient client;

    public FetchMultitoolStatsSuspend(MoonrakerClient client, Continuation continuation) {
        super(2, continuation);
        this.client = client;
    }

    @Override
    public Object invoke(Object p, Object p1) {
        return ((FetchMultitoolStatsSuspend) create((CoroutineScope) p, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public Continuation create(Object p, Continuation rc) { return new FetchMultitoolStatsSuspend(this.client, rc); }
    @Override
    public Object invokeSuspend(Object result) {
        try {
            CoroutineSingletons cs = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failed result passed in is rethrown before the request.
            ResultKt.throwOnFailure(result);
            String path = "/printer/objects/query?".concat(PrinterStatusUtils.encodeUrlComponent("multitool_stats"));
            JSONObject resultObject = this.client.getJson(path, null).optJSONObject("result");
            // optJSONObject gives null for a missing key or a non-object value, so each nested
            // check falls through to the null return.
            if (resultObject != null) {
                JSONObject status = resultObject.optJSONObject("status");
                if (status != null) {
                    JSONObject stats = status.optJSONObject("multitool_stats");
                    if (stats != null) {
                        // The text round trip parses a new JSONObject, separate from the response
                        // tree.
                        return new JSONObject(stats.toString());
                    }
                }
            }
            return null;
        } catch (Throwable thrown) {
            // Checked exceptions, such as JSONException from parsing, are rethrown as they are.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
