/*
 * A one-shot coroutine body that posts a JSON object holding the job id to the job-queue jump path
 * through MoonrakerClient. invoke creates a copy bound to the continuation and runs it straight
 * away. Any throwable from building or sending the request is rethrown unchanged.
 */
package app.core;

import org.json.JSONObject;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class JobJumpCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MoonrakerClient client;
    public final String jobId;

    public JobJumpCoroutine(String jobId, Continuation continuation, MoonrakerClient client) {
        super(2, continuation);
        this.client = client;
        this.jobId = jobId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        JobJumpCoroutine coroutine = (JobJumpCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the same client and job id, so each run posts the same request.
        MoonrakerClient client = this.client;
        return new JobJumpCoroutine(this.jobId, continuation, client);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failed result passed in is rethrown before any request is built.
            ResultKt.throwOnFailure(obj);
            JSONObject body = new JSONObject();
            Base.check(this.jobId);
            JSONObject put = body.put("job_id", this.jobId);
            // put returns the same object it was called on, so that object is the request body.
            Intrinsics.checkNotNullExpressionValue(put, "put(...)");
            // The remaining arguments are passed through as given, without being checked here.
            MoonrakerClient.postJson(client, "/server/job_queue/jump", put, null, null, 12);
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // The caught throwable is rethrown as is, with no wrapping.
            throw rethrowUnchecked(th);
        }
    }

    // Lets the checked JSONException pass through without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The generic cast is erased at run time, so the original object is thrown. The
        // RuntimeException return type only lets callers write throw before the call.
        throw (T) th;
    }
}
