/*
 * Static pass-throughs that hand each call straight to Kotlin's CollectionsKt and keep no state,
 * so calls may come in any order. The results and exceptions are CollectionsKt's own.
 */
package app.core;

import java.util.List;
import kotlin.collections.CollectionsKt;

// Kotlin's collection helpers (kotlin.collections.CollectionsKt) under the names the files call: firstItems is
// take, remainingItems is drop, dropLastItem is dropLast by one.
public final class ListOps {
    private ListOps() {
    }

    public static List take(Iterable items, int count) {
        return CollectionsKt.take(items, count);
    }

    public static List firstItems(Iterable items, int count) {
        return CollectionsKt.take(items, count);
    }

    /**
     * Count comes before items here, the reverse of drop's order; a negative count throws
     * IllegalArgumentException.
     */
    public static List remainingItems(int count, Iterable items) {
        return CollectionsKt.drop(items, count);
    }

    /**
     * An empty list gives an empty list rather than an error.
     */
    public static List dropLastItem(List items) {
        return CollectionsKt.dropLast(items, 1);
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    /**
     * Throws when items is empty or holds more than one element.
     */
    public static Object single(Iterable items) {
        return CollectionsKt.single(items);
    }

    public static Object first(Iterable items) {
        return CollectionsKt.first(items);
    }

    public static Object firstOrNull(Iterable items) {
        return CollectionsKt.firstOrNull(items);
    }

    public static Object last(Iterable items) {
        return CollectionsKt.last(items);
    }

    public static Object lastOrNull(Iterable items) {
        return CollectionsKt.lastOrNull(items);
    }
}
