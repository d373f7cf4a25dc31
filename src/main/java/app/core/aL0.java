// Kotlin's set functions (kotlin.collections.SetsKt) under the obfuscated name the files call: o = setOf, m = plus, j = minus, l = plus of many.
package app.core;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.SetsKt;

public final class aL0 {
    private aL0() {
    }

    public static Set o(Object[] elements) {
        return SetsKt.setOf(elements);
    }

    public static Set m(Set set, Object element) {
        return SetsKt.plus(set, element);
    }

    public static Set j(Set set, Object element) {
        return SetsKt.minus(set, element);
    }

    /** Kotlin's plus(Set, Iterable) builds a LinkedHashSet. */
    public static LinkedHashSet l(Set set, Iterable elements) {
        return (LinkedHashSet) SetsKt.plus(set, elements);
    }
}
