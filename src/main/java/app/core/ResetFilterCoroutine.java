/*
 * Suspendable block whose only effect is calling stop on the held CancellableDensity. invoke
 * builds a fresh instance via create and runs it at once. With no suspension point, stop happens
 * during that invoke call.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import app.core.aE0;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResetFilterCoroutine extends ArityLambda implements ComposeContentAction {
    public final CancellableDensity filter;

    public ResetFilterCoroutine(CancellableDensity cancellableDensity, Continuation resumableContinuation2) {
        super(2, resumableContinuation2);
        this.filter = cancellableDensity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Whatever invokeSuspend returns is discarded; callers always receive Unit.INSTANCE.
        ResetFilterCoroutine resetFilterCoroutine = (ResetFilterCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        resetFilterCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation resumableContinuation2) {
        // Only the filter is carried into the new instance; the scope argument is unused.
        return new ResetFilterCoroutine(this.filter, resumableContinuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        aE0.u(obj);
        this.filter.stop();
        return Unit.INSTANCE;
    }
}
