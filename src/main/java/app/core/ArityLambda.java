package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Kotlin's suspend-lambda base class (kotlin.coroutines.jvm.internal.SuspendLambda) under the name the files use;
// public, like SuspendBlock, so that the Kotlin files may extend it.
public abstract class ArityLambda extends SuspendLambda {
    public ArityLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
