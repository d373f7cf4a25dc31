package app.core;

import kotlin.reflect.KClass;

// Kotlin's kotlin.jvm.internal.Reflection under an obfuscated name: a is getOrCreateKotlinClass.
public final class TC0 {
    private TC0() {
    }

    public static KClass a(Class javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }
}
