// Kotlin's byte-array helpers (kotlin.collections.ArraysKt) under an obfuscated name: N is copyOfRange, Y is plus.
package app.core;

import kotlin.collections.ArraysKt;

public final class se {
    private se() {
    }

    public static byte[] N(byte[] bytes, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(bytes, fromIndex, toIndex);
    }

    public static byte[] Y(byte[] first, byte[] second) {
        return ArraysKt.plus(first, second);
    }
}
