/*
 * Forwards to Kotlin standard-library collection helpers under several alias names. The size
 * aliases all return a Collection's size, or the default for any other Iterable. The join helpers
 * take Kotlin's default-argument mask, and runInScope wraps coroutineScope.
 */
package app.core;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;

// Kotlin's collection helpers (kotlin.collections.CollectionsKt) under the names the files call: collectionSize,
// collectionSizeHint and sizeOrDefault are collectionSizeOrDefault, immutableCopy is toList; joinToString and
// joinToStringDefault take Kotlin's default-argument mask; runInScope is kotlinx.coroutines' coroutineScope.
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    public static int collectionSize(Iterable items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    public static int collectionSizeHint(Iterable items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    /**
     * Like last below, this throws NoSuchElementException on an empty list; lastOrNull returns
     * null instead.
     */
    public static Object first(List list) {
        return CollectionsKt.first(list);
    }

    public static Object last(List list) {
        return CollectionsKt.last(list);
    }

    public static Object lastOrNull(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static List immutableCopy(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        return ListUtils.joinToString(items, separator, prefix, postfix, transform, defaults);
    }

    public static String joinToStringDefault(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        return ListUtils.joinToString(items, separator, prefix, postfix, transform, defaults);
    }

    /**
     * The mask bits stand for defaulted parameters: 1 gives separator ", ", 2 prefix "", 4 postfix
     * "", and 32 a null transform. Limit and truncation are always -1 and "...". For example,
     * bytes {1, 2, 3} with defaults 39 join to "1, 2, 3".
     */
    public static String joinToStringDefault(byte[] bytes, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        if ((defaults & 1) != 0) {
            separator = ", ";
        }
        if ((defaults & 2) != 0) {
            prefix = "";
        }
        if ((defaults & 4) != 0) {
            postfix = "";
        }
        if ((defaults & 32) != 0) {
            transform = null;
        }
        return ArraysKt.joinToString(bytes, separator, prefix, postfix, -1, "...", transform);
    }

    /**
     * Suspends until block and all child coroutines it launches finish; a failure in any child
     * cancels the rest and is rethrown here.
     */
    public static Object runInScope(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }
}
