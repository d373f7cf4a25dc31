/*
 * Sink for a slice of a byte array, given by offset and len.
 */
package app.core;

import java.io.IOException;

public interface ByteWriter {
    int write(final byte[] buffer, final int offset, final int len) throws IOException;
}
