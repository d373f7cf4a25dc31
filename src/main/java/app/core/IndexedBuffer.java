/*
 * Pairs a ByteBuffer with an int index in an immutable holder.
 */
package app.core;

import java.nio.ByteBuffer;

public final class IndexedBuffer {
    public final ByteBuffer buffer;
    public final int index;

    public IndexedBuffer(int index, ByteBuffer byteBuffer) {
        this.index = index;
        this.buffer = byteBuffer;
    }
}
