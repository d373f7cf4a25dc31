package app.core;

import java.util.Set;
import kotlin.collections.SetsKt;

// Kotlin's empty set singleton (kotlin.collections.EmptySet, reached through SetsKt.emptySet) under the names the
// files read: INSTANCE and instance are the one empty set.
public final class EmptySetHolder {
    public static final Set INSTANCE = SetsKt.emptySet();
    public static final Set instance = INSTANCE;

    private EmptySetHolder() {
    }
}
