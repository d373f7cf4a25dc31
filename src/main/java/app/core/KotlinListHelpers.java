package app.core;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

// Kotlin's list helpers (kotlin.collections.CollectionsKt) under obfuscated names: o0 is getLastIndex, p0 listOf
// over an array, q0 listOfNotNull, t0 throwCountOverflow, u0 throwIndexOverflow.
public final class KotlinListHelpers {
    private KotlinListHelpers() {
    }

    public static int o0(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static List p0(Object... elements) {
        return ArraysKt.asList(elements);
    }

    public static List q0(Object... elements) {
        return CollectionsKt.listOfNotNull(elements);
    }

    public static void t0() {
        CollectionsKt.throwCountOverflow();
    }

    public static void u0() {
        CollectionsKt.throwIndexOverflow();
    }
}
