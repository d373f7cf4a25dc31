package app.core;

import kotlin.coroutines.EmptyCoroutineContext;

// Kotlin's EmptyCoroutineContext under an obfuscated name: g is its INSTANCE.
public final class ZJ {
    public static final EmptyCoroutineContext g = EmptyCoroutineContext.INSTANCE;

    private ZJ() {
    }
}
