package app.core;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

// Kotlin's collection extensions (kotlin.collections.CollectionsKt) under obfuscated names: G0 drop (count first),
// J0 first, M0 intersect, P0 joinToString (with Kotlin's default-argument mask), Q0 last, R0 lastOrNull, X0 and Y0
// plus, b1 singleOrNull, d1 sortedWith, e1 take, f1 takeLast (count first), l1 toList.
public final class Nr {
    private Nr() {
    }

    public static List G0(int count, Iterable items) {
        return CollectionsKt.drop(items, count);
    }

    public static Object J0(List list) {
        return CollectionsKt.first(list);
    }

    public static Set M0(Iterable items, Iterable other) {
        return CollectionsKt.intersect(items, other);
    }

    public static String P0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        return ListUtils.joinToString(items, separator, prefix, postfix, transform, defaults);
    }

    public static Object Q0(List list) {
        return CollectionsKt.last(list);
    }

    public static Object R0(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static List X0(Collection items, Iterable other) {
        return CollectionsKt.plus(items, other);
    }

    public static List Y0(Collection items, Object element) {
        return CollectionsKt.plus(items, element);
    }

    public static Object b1(List list) {
        return CollectionsKt.singleOrNull(list);
    }

    public static List d1(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static List e1(Iterable items, int count) {
        return CollectionsKt.take(items, count);
    }

    public static List f1(int count, List list) {
        return CollectionsKt.takeLast(list, count);
    }

    public static List l1(Iterable items) {
        return CollectionsKt.toList(items);
    }
}
