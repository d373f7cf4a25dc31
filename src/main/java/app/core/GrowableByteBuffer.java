/*
 * Builds a byte array by growing a buffer on demand, and returns a copy cut to the filled length.
 */
package app.core;

import java.util.Arrays;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;

// kotlinx.serialization's UByteArrayBuilder on the served PrimitiveArrayBuilder, whose members are internal (module-suffixed
// names): snapshot is build, getSize getPosition.
public final class GrowableByteBuffer extends PrimitiveArrayBuilder {
    public byte[] buffer;
    public int size;

    @Override
    public final Object build$kotlinx_serialization_core() {
        // Only the first size bytes are copied, so spare capacity never reaches the built result.
        byte[] bArrCopyOf = Arrays.copyOf(this.buffer, this.size);
        Intrinsics.checkExpression(bArrCopyOf, "copyOf(...)");
        return new UByteArrayStorage(bArrCopyOf);
    }

    @Override
    public final void ensureCapacity$kotlinx_serialization_core(int capacity) {
        byte[] bArr = this.buffer;
        if (bArr.length < capacity) {
            // Growth is at least double: length 8 with capacity 10 becomes 16, while capacity 20
            // becomes 20.
            byte[] bArrCopyOf = Arrays.copyOf(bArr, Math.max(capacity, bArr.length * 2));
            Intrinsics.checkExpression(bArrCopyOf, "copyOf(...)");
            this.buffer = bArrCopyOf;
        }
    }

    @Override
    public final int getPosition$kotlinx_serialization_core() {
        return this.size;
    }
}
