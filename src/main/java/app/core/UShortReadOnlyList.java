/*
 * Read-only Collection over a short array whose elements are exposed as UnsignedShort values.
 * Membership, size, emptiness, iteration, array conversion, equality and hashing all work from the
 * array, while add, addAll, clear, remove, removeAll and retainAll throw
 * UnsupportedOperationException.
 */
package app.core;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class UShortReadOnlyList implements Collection, ReadOnlyMarker {
    /**
     * The array passed to the constructor, kept without copying, so later writes to it show
     * through this collection.
     */
    public final short[] storage;

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean contains(Object obj) {
        // Only UnsignedShort arguments can match; anything else, including null, gives false.
        if (!(obj instanceof UnsignedShort)) {
            return false;
        }
        short value = ((UnsignedShort) obj).value;
        // Linear scan that compares the raw short fields, so the cost grows with the length of
        // storage.
        for (short element : this.storage) {
            if (value == element) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        ProfileInstallerUtils.checkNotNullParameter(collection, "elements");
        // An empty argument passes at once; otherwise the first element that is not found ends the
        // check with false.
        if (!collection.isEmpty()) {
            for (Object obj : collection) {
                if (!contains(obj)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another UShortReadOnlyList can be equal; a general Collection holding the same
        // values never is.
        return (obj instanceof UShortReadOnlyList) && ProfileInstallerUtils.safeEquals(this.storage, ((UShortReadOnlyList) obj).storage);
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
        return new ChildIterator(7, this.storage);
    }

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection collection) {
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
    public final Object[] toArray(Object[] objArr) {
        ProfileInstallerUtils.checkNotNullParameter(objArr, "array");
        // array must be non-null before the conversion is handed to PrinterUtils.toTypedArray.
        return PrinterUtils.toTypedArray(this, objArr);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the stored values as signed shorts, so a stored -1 appears as
        // UShortArray(storage=[-1]).
        return "UShortArray(storage=" + Arrays.toString(this.storage) + ")";
    }

    public UShortReadOnlyList(short[] sArr) {
        this.storage = sArr;
    }
}
