/*
 * A read-only Collection over a long[] whose elements are seen as UnsignedLong values. Every
 * mutator throws UnsupportedOperationException. The array is kept as given, so later writes to it
 * show through the view. contains and containsAll scan the array linearly and compare raw long
 * values. Size, emptiness and hashCode follow the array's length and contents, and iteration and
 * toArray delegate to ChildIterator and PrinterUtils.
 */
package app.core;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class ULongArray implements Collection, ReadOnlyMarker {
    public final long[] storage;

    public ULongArray(long[] storage) {
        this.storage = storage;
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean contains(Object element) {
        // Anything that is not an UnsignedLong, including null, is never contained.
        if (!(element instanceof UnsignedLong)) {
            return false;
        }
        long value = ((UnsignedLong) element).value;
        long[] jArr = this.storage;
        int length = jArr.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                // -1 means not found. With storage {5, 9}, the value 9 stops at index 1 and gives
                // true, and the value 7 gives -1 and false.
                i = -1;
                break;
            }
            if (value == jArr[i]) {
                break;
            }
            i++;
        }
        return i >= 0;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        // A null argument fails here before any element is read.
        ProfileInstallerUtils.checkNotNullParameter(elements, "elements");
        Iterable iterable = (Iterable) elements;
        // An empty argument is contained trivially and gives true.
        if (!((Collection) iterable).isEmpty()) {
            for (Object obj : iterable) {
                if (obj instanceof UnsignedLong) {
                    long value = ((UnsignedLong) obj).value;
                    long[] jArr = this.storage;
                    int length = jArr.length;
                    int i = 0;
                    while (true) {
                        if (i >= length) {
                            i = -1;
                            break;
                        }
                        if (value == jArr[i]) {
                            break;
                        }
                        i++;
                    }
                    if (!(i >= 0)) {
                        return false;
                    }
                } else {
                    // A single element that is not an UnsignedLong fails the whole check.
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof ULongArray) && ProfileInstallerUtils.safeEquals(this.storage, ((ULongArray) other).storage);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.storage);
    }

    @Override
    public final boolean isEmpty() {
        return this.storage.length == 0;
    }

    @Override
    public final Iterator iterator() {
        return new ChildIterator(6, this.storage);
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return this.storage.length;
    }

    @Override
    public final Object[] toArray() {
        return PrinterUtils.toObjectArray(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        ProfileInstallerUtils.checkNotNullParameter(array, "array");
        return PrinterUtils.toTypedArray(this, array);
    }

    @Override
    public final String toString() {
        return "ULongArray(storage=" + Arrays.toString(this.storage) + ")";
    }
}
