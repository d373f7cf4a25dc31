/*
 * A Kotlin suspend lambda of one Int that reports whether that Int is positive. invoke builds a
 * fresh instance through create and runs its body at once, so the instance that receives invoke
 * acts only as a factory.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanCoroutine extends ArityLambda implements Function2<Object, Object, Object> {
    public int count;

    public BooleanCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        Continuation completion = (Continuation)continuation;
        return ((BooleanCoroutine)this.create(((Number)value).intValue(), completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        BooleanCoroutine ip = new BooleanCoroutine(2, completion);
        ip.count = ((Number)value).intValue();
        return ip;
    }

    @Override
    public Object invokeSuspend(Object value) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        // After ResultKt.throwOnFailure has checked the resume value, a count of 3 gives true,
        // while 0 or -1 give false.
        return this.count > 0;
    }
}
