package app.core;

import kotlin.jvm.functions.Function3;

// Kotlin's kotlin.jvm.functions.Function3 under an obfuscated name: h is invoke.
public interface GR extends Function3<Object, Object, Object, Object> {
    Object h(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return h(p1, p2, p3);
    }
}
