/*
 * Serializable list of ints backed by an array, with element-wise equality, hashing and a
 * bracketed text form; EMPTY is a shared zero-length instance.
 */
package app.core;

import java.io.Serializable;

public final class IntList implements Serializable {
    public static final IntList EMPTY = new IntList(new int[0]);
    public final int[] mValues;
    public final int size;

    public IntList(int[] iArr) {
        // The array itself is kept, and size is fixed from its length at construction.
        this.mValues = iArr;
        this.size = iArr.length;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof IntList) {
                IntList intList = (IntList) obj;
                int i = this.size;
                if (i == intList.size) {
                    // Equal only when the sizes match and every element matches in order.
                    for (int i2 = 0; i2 < i; i2++) {
                        ComposeHelpers.checkIndex(i2, i);
                        int i3 = this.mValues[i2];
                        ComposeHelpers.checkIndex(i2, intList.size);
                        if (i3 != intList.mValues[i2]) {
                            return false;
                        }
                    }
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            // Same formula as Arrays.hashCode for int arrays: [1, 2] gives (31 + 1) * 31 + 2 =
            // 994.
            i = (i * 31) + this.mValues[i2];
        }
        return i;
    }

    @Override
    public final String toString() {
        int i = this.size;
        if (i == 0) {
            return "[]";
        }
        // The capacity assumes about five characters per element; [1, 2] prints as [1, 2].
        StringBuilder sb = new StringBuilder(i * 5);
        sb.append('[');
        sb.append(this.mValues[0]);
        for (int i2 = 1; i2 < i; i2++) {
            sb.append(", ");
            sb.append(this.mValues[i2]);
        }
        sb.append(']');
        return sb.toString();
    }
}
