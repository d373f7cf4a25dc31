package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda;

// Kotlin's restricted suspend-lambda base class (kotlin.coroutines.jvm.internal.RestrictedSuspendLambda) for the
// two-argument lambdas that the Kotlin files write, which may not name the stdlib's internal class.
public abstract class RestrictedLambda extends RestrictedSuspendLambda {
    public RestrictedLambda(Continuation completion) {
        super(2, completion);
    }
}
