package app.core;

import java.util.List;
import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

// Kotlin's array helpers (kotlin.collections.ArraysKt) under the name the files call. encode and joinToString
// join a byte array's transformed bytes with no separator; copyInto takes (destinationOffset, startIndex,
// endIndex, source, destination) in the order the files pass them.
public final class ByteUtil {
    private ByteUtil() {
    }

    public static int indexOf(Object[] array, Object element) {
        return ArraysKt.indexOf(array, element);
    }

    public static boolean contains(char[] array, char element) {
        return ArraysKt.contains(array, element);
    }

    public static Object firstOrNull(Object[] array) {
        return ArraysKt.firstOrNull(array);
    }

    public static Set toSet(Object[] array) {
        return ArraysKt.toSet(array);
    }

    public static List toList(Object[] array) {
        return ArraysKt.toList(array);
    }

    public static void fill(Object[] array, Object element) {
        ArraysKt.fill(array, element, 0, array.length);
    }

    public static void fill(long[] array, long element) {
        ArraysKt.fill(array, element, 0, array.length);
    }

    public static int[] copyInto(int destinationOffset, int startIndex, int endIndex, int[] source, int[] destination) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    public static String joinToString(byte[] bytes, Function1 transform) {
        return ArraysKt.joinToString(bytes, "", "", "", -1, "...", transform);
    }

    public static String encode(byte[] bytes, Function1 transform) {
        return joinToString(bytes, transform);
    }
}
