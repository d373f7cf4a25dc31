package app.core;

import kotlin.jvm.internal.FunctionReferenceImpl;

// Kotlin's function-reference base (kotlin.jvm.internal.FunctionReferenceImpl) under an obfuscated name; the
// six-argument constructor takes (arity, flags, owner, receiver, name, signature) in the order the files pass them.
public class PR extends FunctionReferenceImpl {
    public PR(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public PR(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
