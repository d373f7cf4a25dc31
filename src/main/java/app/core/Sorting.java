/*
 * Forwards to Kotlin's collection sorting: sorted and sortedWith return a new sorted list, while
 * sortWith reorders the given list in place.
 */
package app.core;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

// Kotlin's sorting helpers (kotlin.collections.CollectionsKt) under the name the files call.
public final class Sorting {
    private Sorting() {
    }

    /**
     * Elements must be Comparable, or sorting throws ClassCastException.
     */
    public static List sorted(Iterable items) {
        return CollectionsKt.sorted(items);
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static void sortWith(List items, Comparator comparator) {
        CollectionsKt.sortWith(items, comparator);
    }
}
