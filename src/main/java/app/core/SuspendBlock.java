package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Kotlin's suspend-lambda base class (kotlin.coroutines.jvm.internal.SuspendLambda) under the name the files use;
// it is public so that the Kotlin files, which may not name the stdlib's internal class, can extend it too.
public abstract class SuspendBlock extends SuspendLambda {
    public SuspendBlock(int arity, Continuation completion) {
        super(arity, completion);
    }

    public SuspendBlock(int arity) {
        super(arity);
    }
}
