package app.core;

import kotlin.jvm.internal.FunctionReferenceImpl;

// Kotlin's function-reference class (kotlin.jvm.internal.FunctionReferenceImpl) under the name the files use; the
// second constructor takes the arguments in the order the files pass them (arity, flags, owner, receiver, name,
// signature). The bound receiver is the inherited field receiver (getBoundReceiver()).
public class FunctionReference extends FunctionReferenceImpl {
    /** The bound receiver (the inherited receiver field) under the name the files read. */
    protected final Object h;

    public FunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
        this.h = this.receiver;
    }

    public FunctionReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
        this.h = this.receiver;
    }
}
