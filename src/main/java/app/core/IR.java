package app.core;

import kotlin.jvm.functions.Function5;

// Kotlin's kotlin.jvm.functions.Function5 under an obfuscated name: j is invoke.
public interface IR extends Function5<Object, Object, Object, Object, Object, Object> {
    Object j(Object p1, Object p2, Object p3, Object p4, Object p5);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        return j(p1, p2, p3, p4, p5);
    }
}
