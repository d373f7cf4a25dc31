/*
 * Byte source contract: read from an input, request a byte count, and expose a timeout.
 */
package app.core;

import java.io.IOException;

public interface Source {
    long read(ByteInput input) throws IOException;

    void request(long byteCount);

    SeekMap timeout();
}
