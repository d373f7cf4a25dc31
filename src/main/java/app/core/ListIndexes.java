package app.core;

import java.util.List;
import kotlin.collections.CollectionsKt;

// Kotlin's list index helpers (kotlin.collections.CollectionsKt) under the names the files call.
public final class ListIndexes {
    private ListIndexes() {
    }

    public static int getLastIndex(List items) {
        return CollectionsKt.getLastIndex(items);
    }

    public static int lastIndex(List items) {
        return CollectionsKt.getLastIndex(items);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
