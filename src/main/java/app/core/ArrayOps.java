package app.core;

import kotlin.collections.ArraysKt;

// Kotlin's array helpers (kotlin.collections.ArraysKt) under the names the files call: fillRange is fill over
// [from, to); copyInto takes (destinationOffset, startIndex, endIndex, source, destination) in the order the
// files pass them.
public final class ArrayOps {
    private ArrayOps() {
    }

    public static void fill(long[] array, long element) {
        ArraysKt.fill(array, element, 0, array.length);
    }

    public static void fillRange(Object[] array, Object element, int fromIndex, int toIndex) {
        ArraysKt.fill(array, element, fromIndex, toIndex);
    }

    public static int lastIndex(long[] array) {
        return ArraysKt.getLastIndex(array);
    }

    public static int[] copyInto(int destinationOffset, int startIndex, int endIndex, int[] source, int[] destination) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }
}
