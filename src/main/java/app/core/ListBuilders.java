package app.core;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.ranges.IntRange;

// Kotlin's list builders and helpers (kotlin.collections.CollectionsKt) under the names the files call: create and
// createBuilder are createListBuilder, build and buildPolygon are build, indices is getIndices, listOfNonNull is
// listOfNotNull, mutableListOfAll is mutableListOf.
public final class ListBuilders {
    private ListBuilders() {
    }

    public static ListBuilder create() {
        return (ListBuilder) CollectionsKt.createListBuilder();
    }

    public static ListBuilder createBuilder() {
        return (ListBuilder) CollectionsKt.createListBuilder();
    }

    public static List build(List builder) {
        return CollectionsKt.build(builder);
    }

    public static List buildPolygon(List builder) {
        return CollectionsKt.build(builder);
    }

    /** build over a ListBuilder: the built list is the builder itself, read-only from then on. */
    public static ListBuilder buildPolygon(ListBuilder builder) {
        return (ListBuilder) CollectionsKt.build(builder);
    }

    public static IntRange indices(Collection collection) {
        return CollectionsKt.getIndices(collection);
    }

    public static List listOfNonNull(Object[] elements) {
        return CollectionsKt.listOfNotNull(elements);
    }

    public static List mutableListOfAll(Object[] elements) {
        return CollectionsKt.mutableListOf(elements);
    }
}
