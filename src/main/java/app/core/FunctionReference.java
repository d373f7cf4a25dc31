package app.core;

import kotlin.jvm.internal.FunctionReferenceImpl;

// Kotlin's function-reference class (kotlin.jvm.internal.FunctionReferenceImpl) under the name the files use; the
// second constructor takes the arguments in the order the files pass them (arity, flags, owner, receiver, name,
// signature). The bound receiver is the inherited field receiver (getBoundReceiver()).
public class FunctionReference extends FunctionReferenceImpl {
    public FunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public FunctionReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
