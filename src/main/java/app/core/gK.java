package app.core;

import java.util.Set;
import kotlin.collections.SetsKt;

// Kotlin's empty set (kotlin.collections.EmptySet) under the obfuscated name the files read: gK.g is emptySet().
public final class gK {
    public static final Set g = SetsKt.emptySet();

    private gK() {
    }
}
