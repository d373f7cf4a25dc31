/*
 * Frames a body in HTTP/1.1 chunked transfer encoding on top of the codec's buffered sink: each
 * write emits a hex size line, the bytes and a CRLF, and close emits the terminating zero-size
 * chunk. A DelegatingTimeout wraps the underlying target's timeout until close detaches it, and
 * close then moves the codec's state to 3.
 */
package app.core;

import java.io.IOException;

public final class ChunkedSink implements DataSink {
    public boolean closed;
    public final HttpStreamCodec owner;
    public final DelegatingTimeout timeout;

    @Override
    public final void close() {
        // Close is idempotent under the lock, so the terminator and the state change happen at
        // most once.
        synchronized (this) {
            if (this.closed) {
                return;
            }
            this.closed = true;
            ((BufferedOutput) this.owner.sink).writeUtf8("0\r\n\r\n");
            // detach the timeout from the underlying sink
            DelegatingTimeout timeout = this.timeout;
            IoTimeout previous = timeout.delegate;
            timeout.delegate = IoTimeout.NONE;
            previous.clearDeadline();
            previous.clearTimeout();
            this.owner.state = 3;
        }
    }

    @Override
    public final synchronized void flush() throws IOException {
        if (this.closed) {
            return;
        }
        ((BufferedOutput) this.owner.sink).flush();
    }

    @Override
    public final IoTimeout timeout() {
        return this.timeout;
    }

    @Override
    public final void write(SinkBuffer buffer, long j) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // A zero-size chunk would mark the end of the body, so empty writes emit nothing; for j =
        // 26 the frame is "1a", CRLF, the 26 bytes, CRLF.
        if (j == 0) {
            return;
        }
        BufferedOutput output = (BufferedOutput) this.owner.sink;
        if (output.closed) {
            throw new IllegalStateException("closed");
        }
        output.buffer.writeHexLong(j);
        output.emitCompleteSegments();
        BufferedOutput chunkOutput = (BufferedOutput) this.owner.sink;
        chunkOutput.writeUtf8("\r\n");
        chunkOutput.write(buffer, j);
        chunkOutput.writeUtf8("\r\n");
    }

    public ChunkedSink(HttpStreamCodec codec) {
        this.owner = codec;
        this.timeout = new DelegatingTimeout(((BufferedOutput) codec.sink).target.timeout());
    }
}
