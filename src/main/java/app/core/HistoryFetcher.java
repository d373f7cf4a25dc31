/*
 * Loads one page of print history, newest first, from the server's /server/history/list endpoint.
 * If includeTotals is set, it also loads /server/history/totals, then combines both through
 * FlowBuilder.build. create copies the four parameters into a fresh instance for each run, and
 * invoke runs invokeSuspend on that copy straight away. Paging values are clamped before the query
 * string is built.
 */
package app.core;

import kotlin.coroutines.Continuation;

import java.util.concurrent.CancellationException;

import org.json.JSONObject;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class HistoryFetcher extends ArityLambda implements ComposeContentAction {
    public final int start;
    public final int limit;
    public final MoonrakerClient api;
    public final boolean includeTotals;

    public HistoryFetcher(int start, int limit, MoonrakerClient api, boolean includeTotals, Continuation completion) {
        super(2, completion);
        this.start = start;
        this.limit = limit;
        this.api = api;
        this.includeTotals = includeTotals;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new HistoryFetcher(this.start, this.limit, this.api, this.includeTotals, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HistoryFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // start is clamped to 0..1,000,000 and limit to 1..50. For example, start -5 and limit 200
        // become 0 and 50, and the query then asks for 51 entries.
        int coerceIn = MiscUtils.coerceInInt(this.start, 0, 1000000);
        int coerceIn2 = MiscUtils.coerceInInt(this.limit, 1, 50);
        // one extra entry is requested beyond the page size
        String concat = Checks.concat("/server/history/list?start=", coerceIn, "&limit=", coerceIn2 + 1, "&order=desc");
        Integer num = new Integer(1048576);
        final MoonrakerClient moonrakerClient = this.api;
        JSONObject optJSONObject = moonrakerClient.getJson(concat, num).optJSONObject("result");
        // A reply without a result object becomes an empty JSONObject, so build always receives a
        // non-null page.
        if (optJSONObject == null) {
            optJSONObject = new JSONObject();
        }
        JSONObject jSONObject = null;
        // The totals request is best effort: any failure leaves the totals null and the page is
        // still returned. A cancellation is the exception, and is rethrown so the coroutine still
        // stops.
        if (this.includeTotals) {
            try {
                jSONObject = moonrakerClient.getJson("/server/history/totals", new Integer(1048576)).optJSONObject("result");
            } catch (CancellationException e) {
                throw e;
            } catch (Throwable unused) {
            }
        }
        // build receives the clamped page size rather than the requested size plus one, together
        // with the current wall-clock time in milliseconds.
        return FlowBuilder.build(optJSONObject, jSONObject, coerceIn2, System.currentTimeMillis());
    }
}
