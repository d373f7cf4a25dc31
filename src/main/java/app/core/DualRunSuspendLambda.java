/*
 * Starts two coroutines in the scope passed to invoke: StartCoroutine first, then BatchRunLambda,
 * both built from the same FrameListener and FrameScheduler. UNDISPATCHED makes each one run on
 * the calling thread up to its first suspension, so the first reaches that point before the second
 * is launched. The value returned is that of the second launch.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineStart;

public final class DualRunSuspendLambda extends ArityLambda implements ComposeContentAction {
    public Object scope;
    public final FrameListener listener;
    public final FrameScheduler scheduler;

    public DualRunSuspendLambda(FrameListener frameListener, FrameScheduler frameScheduler, Continuation arityLambdaVar) {
        super(2, arityLambdaVar);
        this.listener = frameListener;
        this.scheduler = frameScheduler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call creates a fresh instance for this scope and continuation and runs it at once.
        return ((DualRunSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation arityLambdaVar) {
        DualRunSuspendLambda lambda = new DualRunSuspendLambda(this.listener, this.scheduler, arityLambdaVar);
        // The receiver scope is stored on the new instance because invokeSuspend launches both
        // coroutines into it.
        lambda.scope = obj;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Coroutines.launch((CoroutineScope) this.scope, null, CoroutineStart.UNDISPATCHED, new StartCoroutine(this.listener, this.scheduler, null), 1);
        return Coroutines.launch((CoroutineScope) this.scope, null, CoroutineStart.UNDISPATCHED, new BatchRunLambda(this.listener, this.scheduler, null), 1);
    }
}
