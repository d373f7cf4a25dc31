package app.core;

import kotlin.jvm.functions.Function1;

// Kotlin's one-argument function type (kotlin.jvm.functions.Function1) under the name the files use; apply is a call form of invoke.
public interface ClearTask extends Function1 {
    default Object apply(Object value) {
        return invoke(value);
    }
}
