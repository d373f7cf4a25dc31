// Kotlin's set helpers (kotlin.collections.SetsKt / CollectionsKt) under the name the temperature overview calls them by.
package app.core;

import java.util.Set;
import java.util.TreeSet;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class SetUtils {
    private SetUtils() {
    }

    public static TreeSet sortedSetOf(Object... elements) {
        return SetsKt.sortedSetOf((Comparable[]) java.util.Arrays.copyOf(elements, elements.length, Comparable[].class));
    }

    public static Set union(Iterable first, Iterable second) {
        return CollectionsKt.union(first, second);
    }
}
