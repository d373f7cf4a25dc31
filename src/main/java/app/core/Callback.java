package app.core;

import kotlin.jvm.functions.Function1;

// Kotlin's one-argument function type (kotlin.jvm.functions.Function1) under the name the files use;
// accept, onResult, get, register and invalidate are the call forms some callers write for invoke. It is also a BR
// (the same type under its obfuscated name), whose a is invoke here.
public interface Callback extends Function1, BR {
    @Override
    Object invoke(Object value);

    @Override
    default Object a(Object value) {
        return invoke(value);
    }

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

    /** The relay client's call form: tells the holder of a token that the token was refused. */
    default void invalidate(Object value) {
        invoke(value);
    }
}
