package app.core;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

// Kotlin's MutableCollection.addAll(Iterable) (kotlin.collections.CollectionsKt) under the name the files call.
public final class CollectionAdditions {
    private CollectionAdditions() {
    }

    public static boolean addAll(Collection target, Iterable elements) {
        return CollectionsKt.addAll(target, elements);
    }
}
