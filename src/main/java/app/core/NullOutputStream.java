/*
 * An OutputStream that discards every byte it is given. The array writes still reject a null
 * array, and the ranged form also checks the offset and length against the array through Checks.
 */
package app.core;

import java.io.OutputStream;

public final class NullOutputStream extends OutputStream {
    @Override
    public final void write(int b) {
    }

    @Override
    public final void write(byte[] b) {
        b.getClass();
    }

    @Override
    public final void write(byte[] b, int off, int len) {
        b.getClass();
        Checks.checkPositionIndexes(off, len + off, b.length);
    }

    @Override
    public final String toString() {
        return "ByteStreams.nullOutputStream()";
    }
}
