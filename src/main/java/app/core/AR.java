package app.core;

import kotlin.jvm.functions.Function0;

// Kotlin's kotlin.jvm.functions.Function0 under an obfuscated name: b is invoke.
public interface AR extends Function0<Object> {
    Object b();

    @Override
    default Object invoke() {
        return b();
    }
}
