package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Kotlin's ContinuationImpl (a suspend function's state machine) as the state machines extend it: invokeSuspend is r.
public abstract class SuspendContinuationBase extends ContinuationImpl {
    public SuspendContinuationBase(Continuation completion) {
        super(completion);
    }

    public abstract Object r(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return r(result);
    }
}
