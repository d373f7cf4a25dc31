/*
 * Coroutine that records usage against one spool. It validates the spool id and the amount, builds
 * a JSON body with exactly one of use_weight or use_length, sends it as a PUT through
 * MoonrakerClient.proxySpoolmanObject and returns the parsed spool record. invoke creates a fresh
 * instance and returns invokeSuspend's result directly. Bad amounts throw IllegalArgumentException
 * before any request is built.
 */
package app.core;

import org.json.JSONObject;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SpoolUsageRequest extends ArityLambda implements BiCallback {
    public final MoonrakerClient state;
    public final int spoolId;
    public final Double weight;
    public final Double length;

    public SpoolUsageRequest(MoonrakerClient moonrakerClient, int spoolId, Double weight, Double length, Continuation continuation) {
        super(2, continuation);
        this.state = moonrakerClient;
        this.spoolId = spoolId;
        this.weight = weight;
        this.length = length;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SpoolUsageRequest) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Double weight = this.weight;
        Double length = this.length;
        return new SpoolUsageRequest(this.state, this.spoolId, weight, length, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            MoonrakerClient moonrakerClient = this.state;
            int i = this.spoolId;
            // The spool id is checked before the amounts, so a bad id is reported ahead of a bad
            // amount.
            MoonrakerClient.checkSpoolId(moonrakerClient, i);
            Double d = this.weight;
            boolean hasWeight = d != null;
            Double d2 = this.length;
            // exactly one of weight and length must be given
            if ((d2 != null) == hasWeight) {
                throw new IllegalArgumentException("Specify exactly one Spoolman usage unit");
            }
            if (d != null) {
                double doubleValue = d.doubleValue();
                // Non-finite, zero and negative values are rejected: 0.0, -3, NaN and infinity all
                // fail, while 12.5 passes; the length check below uses the same rule.
                if (Double.isInfinite(doubleValue) || Double.isNaN(doubleValue) || !(doubleValue > 0.0d)) {
                    throw new IllegalArgumentException("Usage weight must be positive");
                }
            }
            if (d2 != null) {
                double doubleValue = d2.doubleValue();
                if (Double.isInfinite(doubleValue) || Double.isNaN(doubleValue) || !(doubleValue > 0.0d)) {
                    throw new IllegalArgumentException("Usage length must be positive");
                }
            }
            // Only the given unit is written, so a weight of 12.5 gives {"use_weight":12.5}.
            JSONObject jSONObject = new JSONObject();
            if (d != null) {
                jSONObject.put("use_weight", d.doubleValue());
            }
            if (d2 != null) {
                jSONObject.put("use_length", d2.doubleValue());
            }
            // The path is built from "/v1/spool/", the id and "/use". A null parse result becomes
            // IllegalStateException, so callers never receive null.
            SpoolmanSpoolRecord spoolmanSpoolRecordParseSpool = SdkUtils.parseSpool(moonrakerClient.proxySpoolmanObject("PUT", Checks.concat("/v1/spool/", i, "/use"), jSONObject));
            if (spoolmanSpoolRecordParseSpool == null) {
                throw new IllegalStateException("Spoolman returned an invalid spool");
            }
            return spoolmanSpoolRecordParseSpool;
        } catch (Throwable th) {
            // Any failure, checked or not, leaves unchanged through the erasure-based rethrow
            // helper.
            throw rethrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
