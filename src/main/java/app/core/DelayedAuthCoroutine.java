// Coroutine body of a timed ONVIF control request's watchdog: after the delay, cancels the call that is still running.
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import okhttp3.Call;

public final class DelayedAuthCoroutine extends ArityLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public int label;
    public final Long delayMillis;
    public final Call call;

    public DelayedAuthCoroutine(Long delayMillis, Call call, Continuation completion) {
        super(2, completion);
        this.delayMillis = delayMillis;
        this.call = call;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DelayedAuthCoroutine(this.delayMillis, this.call, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DelayedAuthCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            this.label = 1;
            if (DelayKt.delay(this.delayMillis.longValue(), this) == suspended) {
                return suspended;
            }
        } else if (this.label == 1) {
            ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The request has had its time: the call is cancelled, and its callback reports the failure.
        this.call.cancel();
        return Unit.INSTANCE;
    }
}
