// Kotlin's list builders (kotlin.collections.CollectionsKt) under the name the files call.
package app.core;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListHelpers {
    private ListHelpers() {
    }

    /** listOf(vararg): a read-only list of the elements, in order. */
    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** listOf(element): a one-element list. */
    public static List singletonList(Object element) {
        return CollectionsKt.listOf(element);
    }

    /** The collection followed by the elements of other (CollectionsKt.plus). */
    public static List plus(java.util.Collection first, Iterable other) {
        return CollectionsKt.plus(first, other);
    }

    /** The list's last index (size - 1). */
    public static int lastIndex(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    /** CollectionsKt.throwIndexOverflow: an index counter ran past Int.MAX_VALUE. */
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
