/*
 * Exposes Kotlin's collectionSizeOrDefault under two names: each returns the Iterable's size when
 * it is a Collection, and defaultSize otherwise, for use as a capacity hint.
 */
package app.core;

import kotlin.collections.CollectionsKt;

// Kotlin's collectionSizeOrDefault (kotlin.collections.CollectionsKt) under the names the files call.
public final class CollectionSizes {
    private CollectionSizes() {
    }

    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
