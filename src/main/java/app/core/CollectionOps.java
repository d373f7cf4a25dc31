package app.core;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

// Kotlin's collection helpers (kotlin.collections.CollectionsKt) under the names the files call: takeItems is take
// (count first), sortedWithOrder is sortedWith, removeMatching is removeAll with a predicate.
public final class CollectionOps {
    private CollectionOps() {
    }

    public static List plus(Collection items, Object element) {
        return CollectionsKt.plus(items, element);
    }

    public static List takeItems(int count, Iterable items) {
        return CollectionsKt.take(items, count);
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static List sortedWithOrder(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static boolean removeMatching(List items, Function1 predicate) {
        return CollectionsKt.removeAll(items, predicate);
    }

    public static boolean removeMatching(Iterable items, Function1 predicate) {
        return CollectionsKt.removeAll(items, predicate);
    }
}
