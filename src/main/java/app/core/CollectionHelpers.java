package app.core;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

// Kotlin's collection helpers (kotlin.collections.CollectionsKt) under the names the files call: createList and
// freeze are buildList's createListBuilder and build.
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static List createList() {
        return CollectionsKt.createListBuilder();
    }

    public static List freeze(List builder) {
        return CollectionsKt.build(builder);
    }

    public static Collection toCollection(Iterable items, Collection destination) {
        return CollectionsKt.toCollection(items, destination);
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }
}
