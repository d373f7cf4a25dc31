/*
 * A read-only Collection of unsigned bytes over a byte array, matching UnsignedByte elements
 * against the raw stored bytes. Every mutator throws UnsupportedOperationException, and queries
 * scan the array linearly. hashCode follows the array's contents. toString prints the signed byte
 * values inside UByteArray(storage=...). The array is kept exactly as given, so later writes to it
 * through other references show through.
 */
package app.core;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class UByteArrayStorage implements Collection, ReadOnlyMarker {
    public final byte[] storage;

    @Override
    public final Object[] toArray() {
        return PrinterUtils.toObjectArray(this);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        ProfileInstallerUtils.checkNotNullParameter(array, "array");
        return PrinterUtils.toTypedArray(this, array);
    }

    public UByteArrayStorage(byte[] storage) {
        this.storage = storage;
    }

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
        // Anything other than an UnsignedByte, null included, is reported absent. Otherwise the
        // raw byte fields are compared with ==.
        if (!(obj instanceof UnsignedByte)) {
            return false;
        }
        byte value = ((UnsignedByte) obj).value;
        byte[] storage = this.storage;
        int index = -1;
        for (int i = 0; i < storage.length; i++) {
            if (value == storage[i]) {
                index = i;
                break;
            }
        }
        return index >= 0;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        ProfileInstallerUtils.checkNotNullParameter(elements, "elements");
        // An empty argument is always contained. Otherwise the first element that is not an
        // UnsignedByte, or is not present, ends the check with false.
        if (!elements.isEmpty()) {
            for (Object element : elements) {
                if (!(element instanceof UnsignedByte)) {
                    return false;
                }
                byte value = ((UnsignedByte) element).value;
                byte[] storage = this.storage;
                int index = -1;
                for (int i = 0; i < storage.length; i++) {
                    if (value == storage[i]) {
                        index = i;
                        break;
                    }
                }
                if (index < 0) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        // Only another UByteArrayStorage can be equal, and only when safeEquals accepts the two
        // arrays.
        if (other instanceof UByteArrayStorage) {
            byte[] otherStorage = ((UByteArrayStorage) other).storage;
            if (ProfileInstallerUtils.safeEquals(this.storage, otherStorage)) {
                return true;
            }
        }
        return false;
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
        return new ChildIterator(4, this.storage);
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
    public final String toString() {
        // Arrays.toString prints signed values, so a stored byte 0xFF appears as -1.
        return "UByteArray(storage=" + Arrays.toString(this.storage) + ")";
    }
}
