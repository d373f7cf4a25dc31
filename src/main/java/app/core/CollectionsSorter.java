// Sorts a mutable list in place with a comparator (Kotlin's MutableList.sortWith).
package app.core;

import java.util.Comparator;
import java.util.List;

public final class CollectionsSorter {
    private CollectionsSorter() {
    }

    public static void sortWith(List list, Comparator comparator) {
        kotlin.collections.CollectionsKt.sortWith(list, comparator);
    }
}
