// Kotlin's collectionSizeOrDefault (kotlin.collections) under the name the files call; CollectionUtils holds the same.
package app.core;

public final class IterableHelpers {
    private IterableHelpers() {
    }

    /** The size of a Collection, else defaultSize (a capacity hint for iterables of unknown size). */
    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        return CollectionUtils.collectionSizeOrDefault(items, defaultSize);
    }

    /** The same, under the other name the files use. */
    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return CollectionUtils.collectionSizeOrDefault(items, defaultSize);
    }
}
