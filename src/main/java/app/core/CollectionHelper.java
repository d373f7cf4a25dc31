package app.core;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

// Kotlin's addAll (kotlin.collections.CollectionsKt) under the name the files call; addAllTo is the same.
public final class CollectionHelper {
    private CollectionHelper() {
    }

    public static boolean addAll(Collection destination, Iterable items) {
        return CollectionsKt.addAll(destination, items);
    }

    public static boolean addAllTo(Collection destination, Iterable items) {
        return CollectionsKt.addAll(destination, items);
    }
}
