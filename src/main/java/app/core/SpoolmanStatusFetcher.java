/*
 * Coroutine body that reads Spoolman status through a Moonraker client and returns a
 * SpoolmanStatus with the connection flag, the pending filament reports and an active spool id.
 * When the status response has no positive spool id, a second request to the spool_id endpoint
 * supplies it, and any error there only leaves the id null. A failure of the first status request
 * propagates. invoke creates a fresh instance holding the scope and runs its body directly.
 */
package app.core;

import kotlin.coroutines.Continuation;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result.Failure;
import kotlin.collections.builders.ListBuilder;

public final class SpoolmanStatusFetcher extends ArityLambda implements ComposeContentAction {
    public Object scope;
    public final MoonrakerClient client;

    public SpoolmanStatusFetcher(MoonrakerClient moonrakerClient, Continuation resumableContinuation2) {
        super(2, resumableContinuation2);
        this.client = moonrakerClient;
    }

    @Override // ComposeContentAction
    public final Object invoke(Object obj, Object obj2) {
        return ((SpoolmanStatusFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // ArityLambda
    public final Continuation create(Object obj, Continuation resumableContinuation2) {
        SpoolmanStatusFetcher spoolmanStatusFetcher = new SpoolmanStatusFetcher(this.client, resumableContinuation2);
        // The scope argument is kept on the new instance and read back as a CoroutineScope in
        // invokeSuspend.
        spoolmanStatusFetcher.scope = obj;
        return spoolmanStatusFetcher;
    }

    @Override // ArityLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        MoonrakerClient moonrakerClient = this.client;
        JSONObject status = moonrakerClient.getJson("/server/spoolman/status", new Integer(2097152)).optJSONObject("result");
        // A missing result or pending_reports falls back to an empty object or array, giving a
        // disconnected status with no reports.
        if (status == null) {
            status = new JSONObject();
        }
        JSONArray optJSONArray = status.optJSONArray("pending_reports");
        if (optJSONArray == null) {
            optJSONArray = new JSONArray();
        }
        int optInt = status.optInt("spool_id", -1);
        Integer num = new Integer(optInt);
        // A spool id of zero or below, including the -1 default for a missing key, counts as no
        // spool.
        if (num.intValue() <= 0) {
            num = null;
        }
        if (num == null) {
            Object result;
            try {
                JSONObject spoolObject = moonrakerClient.getJson("/server/spoolman/spool_id", new Integer(2097152)).optJSONObject("result");
                if (spoolObject != null) {
                    int optInt2 = spoolObject.optInt("spool_id", -1);
                    Integer num2 = new Integer(optInt2);
                    result = num2;
                    if (num2.intValue() <= 0) {
                        result = null;
                    }
                } else {
                    result = null;
                }
            } catch (Throwable th) {
                // Every throwable is caught and wrapped as a Result failure, which the next line
                // turns into a null id.
                result = ResultKt.createFailure(th);
            }
            num = (Integer) (result instanceof Failure ? null : result);
        }
        boolean optBoolean = status.optBoolean("spoolman_connected");
        ListBuilder reports = CollectionsKt.createListBuilder();
        int length = optJSONArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject optJSONObject = optJSONArray.optJSONObject(i);
            if (optJSONObject != null) {
                double optDouble = optJSONObject.optDouble("filament_used", Double.NaN);
                // Entries without a finite, non-negative filament_used are dropped, and a missing
                // value defaults to NaN, so it is dropped too. For example, filament_used 12.5
                // with spool_id 0 yields a report with a null spool id and 12.5.
                if (!Double.isInfinite(optDouble) && !Double.isNaN(optDouble) && optDouble >= 0.0d) {
                    int optInt3 = optJSONObject.optInt("spool_id", -1);
                    Integer num4 = new Integer(optInt3);
                    if (num4.intValue() <= 0) {
                        num4 = null;
                    }
                    reports.add(new PendingReport(num4, optDouble));
                }
            }
        }
        return new SpoolmanStatus(optBoolean, CollectionsKt.build(reports), num);
    }
}
