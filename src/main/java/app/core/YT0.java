package app.core;

import kotlin.coroutines.Continuation;

// Kotlin's SuspendLambda (a coroutine lambda's base) under an obfuscated name: n is create, r is invokeSuspend.
public abstract class YT0 extends SuspendBlock {
    public YT0(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation n(Object value, Continuation completion);

    public abstract Object r(Object result);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return n(value, completion);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return r(result);
    }
}
