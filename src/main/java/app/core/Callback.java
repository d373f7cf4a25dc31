package app.core;

import kotlin.jvm.functions.Function1;

// Kotlin's one-argument function type (kotlin.jvm.functions.Function1) under the name the files use;
// accept, onResult, get and register are the call forms some callers write for invoke.
public interface Callback extends Function1 {
    default void accept(Object value) {
        invoke(value);
    }

    default void onResult(Object value) {
        invoke(value);
    }

    default Object get(Object value) {
        return invoke(value);
    }

    default void register(Object value) {
        invoke(value);
    }
}
