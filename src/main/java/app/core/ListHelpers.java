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
}
