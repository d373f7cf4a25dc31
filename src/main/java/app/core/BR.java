package app.core;

import kotlin.jvm.functions.Function1;

// Kotlin's kotlin.jvm.functions.Function1 under an obfuscated name: a is invoke.
public interface BR extends Function1 {
    Object a(Object p1);

    @Override
    default Object invoke(Object p1) {
        return a(p1);
    }
}
