package app.core;

import java.util.Arrays;

public final class GrowableByteBuffer extends BufferBase {
    public byte[] buffer;
    public int size;

    @Override
    public final Object snapshot() {
        // Copies only the first size bytes, so spare capacity is left out and later writes to
        // buffer don't alter the snapshot.
        byte[] bArrCopyOf = Arrays.copyOf(this.buffer, this.size);
        Intrinsics.checkExpression(bArrCopyOf, "copyOf(...)");
        return new UByteArrayStorage(bArrCopyOf);
    }

    @Override
    public final void ensureCapacity(int capacity) {
        byte[] bArr = this.buffer;
        if (bArr.length < capacity) {
            // Grows to at least double the old length. A 16-byte buffer asked for 20 becomes 32;
            // asked for 40 it becomes 40.
            byte[] bArrCopyOf = Arrays.copyOf(bArr, Math.max(capacity, bArr.length * 2));
            Intrinsics.checkExpression(bArrCopyOf, "copyOf(...)");
            this.buffer = bArrCopyOf;
        }
    }

    @Override
    public final int getSize() {
        return this.size;
    }
}
