/*
 * Stores objects by index in an AtomicReferenceArray that is replaced by a larger copy when a
 * write goes past its end. Reads past the end return null instead of failing.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableArray {
    /**
     * The field is volatile so that a replacement array made in set becomes visible to later
     * reads.
     */
    private volatile AtomicReferenceArray<Object> array;

    public GrowableArray(int i) {
        this.array = new AtomicReferenceArray<>(i);
    }

    public final int size() {
        return this.array.length();
    }

    public final Object get(int i) {
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        if (i < atomicReferenceArray.length()) {
            return atomicReferenceArray.get(i);
        }
        return null;
    }

    public final void set(int i, Object element) {
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        int iLength = atomicReferenceArray.length();
        if (i < iLength) {
            atomicReferenceArray.set(i, element);
            return;
        }
        // The new length is the larger of i + 1 and double the old length. For example, with
        // length 4, index 9 gives 10 and index 5 gives 8.
        int i2 = i + 1;
        int i3 = iLength * 2;
        if (i2 < i3) {
            i2 = i3;
        }
        AtomicReferenceArray<Object> atomicReferenceArray2 = new AtomicReferenceArray<>(i2);
        for (int i4 = 0; i4 < iLength; i4++) {
            atomicReferenceArray2.set(i4, atomicReferenceArray.get(i4));
        }
        atomicReferenceArray2.set(i, element);
        this.array = atomicReferenceArray2;
    }
}
