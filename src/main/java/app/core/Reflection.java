package app.core;

import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

// Kotlin's kotlin.jvm.internal.Reflection as the files call it: getOrCreateKotlinClass and classOf are the real
// getOrCreateKotlinClass; factory is only read to check it is set (the real field is private), so it is a factory
// of its own.
public final class Reflection {
    public static final ReflectionFactory factory = new ReflectionFactory();

    private Reflection() {
    }

    public static KClass getOrCreateKotlinClass(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static KClass classOf(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
