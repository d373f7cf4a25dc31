/*
 * Stateless static wrappers that pass each call to Kotlin's CollectionsKt or ArraysKt, so aliases
 * that share a body give the same result. The only logic of its own is in ListUtils.joinToString,
 * which joinToString$default hands its mask to.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;

// Kotlin's list builders and helpers (kotlin.collections.CollectionsKt, ArraysKt.asList) under the names the files
// call: asList, freeze, hashOf and unionOf are listOf over an array, q0 and listOfNotNull are listOfNotNull,
// lastIndex is getLastIndex, indicesOf is getIndices, concat is plus, fromArray is listOfNotNull (an ArrayList), newBuilder and build
// are createListBuilder and build; joinToString$default takes Kotlin's default-argument mask.
public final class Lists {
    private Lists() {
    }

    /**
     * Java picks this varargs form for zero arguments, for two or more, or for an array, because a
     * lone non-array argument binds to listOf(Object). The result is a fixed-size view over the
     * array rather than a copy, so later writes to the array show through.
     */
    public static List listOf(Object... elements) {
        return ArraysKt.asList(elements);
    }

    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static List asList(Object[] elements) {
        return ArraysKt.asList(elements);
    }

    public static List freeze(Object[] elements) {
        return ArraysKt.asList(elements);
    }

    public static List hashOf(Object... elements) {
        return ArraysKt.asList(elements);
    }

    public static List unionOf(Object... elements) {
        return ArraysKt.asList(elements);
    }

    public static ArrayList arrayListOf(Object... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /**
     * filterNotNull collects into a new ArrayList, which is why the cast holds; for example
     * fromArray("a", null, "b") gives [a, b].
     */
    public static ArrayList fromArray(Object... elements) {
        return (ArrayList) ArraysKt.filterNotNull(elements);
    }

    public static List mutableListOf(Object... elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    public static List listOfNotNull(Object... elements) {
        return CollectionsKt.listOfNotNull(elements);
    }

    public static List q0(Object... elements) {
        return CollectionsKt.listOfNotNull(elements);
    }

    /**
     * An empty list gives -1, and indicesOf gives the empty range 0..-1 for it.
     */
    public static int lastIndex(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static int getLastIndex(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static IntRange indicesOf(Collection collection) {
        return CollectionsKt.getIndices(collection);
    }

    public static Object last(List list) {
        return CollectionsKt.last(list);
    }

    public static List concat(Collection first, Iterable second) {
        return CollectionsKt.plus(first, second);
    }

    public static Sequence asSequence(Iterable items) {
        return CollectionsKt.asSequence(items);
    }

    public static ListBuilder newBuilder() {
        return (ListBuilder) CollectionsKt.createListBuilder();
    }

    public static List build(List builder) {
        return CollectionsKt.build(builder);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    /**
     * Always throws, for a counter that ran past Int.MAX_VALUE.
     */
    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }

    /**
     * The mask picks the arguments ListUtils replaces with defaults: bit 1 is the separator ", ",
     * 2 the prefix, 4 the postfix and 32 the transform. With defaults 39 and items [a, b] the
     * result is "a, b".
     */
    public static String joinToString$default(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        return ListUtils.joinToString(items, separator, prefix, postfix, transform, defaults);
    }
}
