package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Kotlin's ContinuationImpl (the base of a compiled suspend function's state machine) under the name the files use.
public abstract class AbstractCoroutineState extends ContinuationImpl {
    public AbstractCoroutineState(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }

    public AbstractCoroutineState(Continuation completion) {
        super(completion);
    }
}
