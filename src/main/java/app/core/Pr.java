package app.core;

import kotlin.collections.CollectionsKt;

// Kotlin's collectionSizeOrDefault (kotlin.collections.CollectionsKt) under an obfuscated name: v0.
public final class Pr {
    private Pr() {
    }

    public static int v0(Iterable items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
