/*
 * A suspend lambda that calls PrintDeckHelpers.resetDiscovery on the scope and four states, and
 * only when replaceMode is false. create copies every captured value into a fresh instance bound
 * to the given continuation. invoke builds one of these and runs its body straight away. The body
 * never suspends, so every run completes in one step and returns Unit.
 */
package app.core;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TaskRunner3 extends ArityLambda implements ComposeContentAction {
    /**
     * When true, the run does nothing. When false, discovery is reset.
     */
    public final boolean replaceMode;
    public final Counter2 scope;
    public final MutableState first;
    public final MutableState second;
    public final MutableState third;
    public final MutableState fourth;

    public TaskRunner3(boolean replaceMode, Counter2 scope, MutableState p0, MutableState p1, MutableState p2, MutableState p3, Continuation resumableContinuation22) {
        super(2, resumableContinuation22);
        this.replaceMode = replaceMode;
        this.scope = scope;
        this.first = p0;
        this.second = p1;
        this.third = p2;
        this.fourth = p3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each call gets its own instance, so runs do not share a continuation.
        TaskRunner3 runner = (TaskRunner3) create(object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is not used; Unit is always returned.
        runner.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation resumableContinuation2) {
        return new TaskRunner3(this.replaceMode, this.scope, this.first, this.second, this.third, this.fourth, resumableContinuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        aE0.u(obj);
        if (!this.replaceMode) {
            PrintDeckHelpers.resetDiscovery(this.scope, this.first, this.second, this.third, this.fourth);
        }
        return Unit.INSTANCE;
    }
}
