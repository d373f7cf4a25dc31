/*
 * okio Source with two modes chosen by kind. Kind 0 wraps another WrappedSource in a
 * SocketTimeout: each read and close runs between enter() and exit(), and an exit that reports a
 * timeout turns the outcome into a timeout exception. Any other kind reads from an InputStream
 * straight into the buffer's writable segment. It checks a Timeout first and turns recognised
 * AssertionErrors into IOException.
 */
package app.core;

import okio.Buffer;
import okio.Timeout;

import java.io.IOException;
import java.io.InputStream;
import okio.SegmentPool;
import okio.Segment;

public final class WrappedSource implements okio.Source {
    public final int kind;
    /**
     * delegate holds a SocketTimeout in kind 0 and an InputStream otherwise. source holds the
     * inner WrappedSource in kind 0 and a Timeout otherwise.
     */
    public final Object delegate;
    public final Object source;

    public WrappedSource(int kind, Object delegate, Object source) {
        this.kind = kind;
        this.delegate = delegate;
        this.source = source;
    }

    @Override
    public final void close() throws IOException {
        SocketTimeout socketTimeout;
        switch (this.kind) {
            case 0:
                WrappedSource wrappedSource = (WrappedSource) this.source;
                socketTimeout = (SocketTimeout) this.delegate;
                socketTimeout.enter();
                try {
                    try {
                        wrappedSource.close();
                    } catch (IOException e) {
                        // If the timer fired, the IOException becomes the cause of a timeout
                        // exception; otherwise it propagates unchanged.
                        throw socketTimeout.exit() ? socketTimeout.toTimeoutException(e) : e;
                    }
                } catch (Throwable e) {
                    // Failures, including those thrown just above, reach this handler, which calls
                    // exit before rethrowing them.
                    socketTimeout.exit();
                    throw e;
                }
                // A close that succeeds after the deadline is still reported as a timeout, with no
                // cause.
                if (socketTimeout.exit()) {
                    throw socketTimeout.toTimeoutException(null);
                }
                return;
            default:
                ((InputStream) this.delegate).close();
                return;
        }
    }

    @Override
    public final Timeout timeout() {
        switch (this.kind) {
            case 0:
                return (SocketTimeout) this.delegate;
            default:
                return (Timeout) this.source;
        }
    }

    public final String toString() {
        switch (this.kind) {
            case 0:
                // Shows the wrapped source in kind 0 and the stream otherwise.
                return "AsyncTimeout.source(" + ((WrappedSource) this.source) + ")";
            default:
                return "source(" + ((InputStream) this.delegate) + ")";
        }
    }

    @Override
    public final long read(Buffer buffer, long byteCount) throws IOException {
        switch (this.kind) {
            case 0:
                ProfileInstallerUtils.checkNotNullParameter(buffer, "sink");
                WrappedSource wrappedSource = (WrappedSource) this.source;
                SocketTimeout socketTimeout = (SocketTimeout) this.delegate;
                socketTimeout.enter();
                long bytesRead;
                try {
                    try {
                        // Reads up to 8192 bytes from the inner source; byteCount is not passed
                        // on.
                        bytesRead = wrappedSource.read(buffer, 8192L);
                    } catch (IOException e) {
                        throw socketTimeout.exit() ? socketTimeout.toTimeoutException(e) : e;
                    }
                } catch (Throwable e) {
                    socketTimeout.exit();
                    throw e;
                }
                if (socketTimeout.exit()) {
                    throw socketTimeout.toTimeoutException(null);
                }
                return bytesRead;
            default:
                ProfileInstallerUtils.checkNotNullParameter(buffer, "sink");
                try {
                    ((Timeout) this.source).throwIfReached();
                    Segment segment = buffer.writableSegment$okio(1);
                    // Fills at most the free tail of one segment. For example, a limit of 8000
                    // leaves 8192 - 8000 = 192 bytes to read.
                    int toRead = (int) Math.min(8192L, 8192 - segment.limit);
                    int count = ((InputStream) this.delegate).read(segment.data, segment.limit, toRead);
                    if (count == -1) {
                        // At end of stream, a segment that received no data is removed from the
                        // buffer and returned to the pool, so the buffer never keeps an empty tail
                        // segment.
                        if (segment.pos == segment.limit) {
                            buffer.head = segment.pop();
                            SegmentPool.recycle(segment);
                        }
                        return -1L;
                    }
                    // The bytes went directly into the segment array, so the segment limit and the
                    // buffer size are advanced by hand to match.
                    segment.limit += count;
                    buffer.setSize$okio(buffer.size() + count);
                    return count;
                } catch (AssertionError error) {
                    // Only assertions that MapUtils recognises become IOException; all others are
                    // rethrown as they are.
                    if (MapUtils.isIgnorableAssertion(error)) {
                        throw new IOException(error);
                    }
                    throw error;
                }
        }
    }
}
