/*
 * Bound function reference that forwards four arguments, two Numbers unboxed to int, a Boolean and
 * a Continuation, to loadPrintHistory on the receiver's connectionManager.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class TypedLambda extends FunctionReference implements kotlin.jvm.functions.Function4 {
    public TypedLambda(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        int firstValue = ((Number)first).intValue();
        int secondValue = ((Number)second).intValue();
        boolean flag = (Boolean)third;
        Continuation continuation = (Continuation)fourth;
        // receiver must be a HybridPrintManager; anything else throws ClassCastException.
        return ((HybridPrintManager)this.receiver).connectionManager.loadPrintHistory(firstValue, secondValue, flag, continuation);
    }
}
