package app.core;

import java.util.List;
import kotlin.collections.CollectionsKt;

// Kotlin's empty list singleton (kotlin.collections.EmptyList, reached through CollectionsKt.emptyList) under the
// name the files read.
public final class EmptyEntries {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyEntries() {
    }
}
