package app.core;

import kotlin.jvm.internal.Lambda;

// Kotlin's lambda base class (kotlin.jvm.internal.Lambda) under the name the files use; the arity is passed up.
public abstract class LambdaBase extends Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
