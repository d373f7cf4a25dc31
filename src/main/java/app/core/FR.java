package app.core;

import kotlin.jvm.functions.Function2;

// Kotlin's kotlin.jvm.functions.Function2 under an obfuscated name: i is invoke.
public interface FR extends Function2<Object, Object, Object> {
    Object i(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return i(p1, p2);
    }
}
