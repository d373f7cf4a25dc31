/*
 * Wraps an upstream BufferedSource as an okio Source that yields inflated bytes. read calls
 * readInflated until it produces data. readInflated hands the upstream head segment to the
 * Inflater and then skips exactly the bytes the Inflater consumed. pendingBytes keeps the upstream
 * buffer and the Inflater's input aligned, and after close readInflated rejects calls.
 */
package app.core;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import okio.Buffer;
import okio.BufferedSource;
import okio.SegmentPool;
import okio.Segment;

public final class InflaterSource implements okio.Source {
    public final Inflater inflater;
    public boolean closed;
    /**
     * Counts bytes given to setInput that the Inflater has not used yet; after each inflate it
     * equals getRemaining().
     */
    public int pendingBytes;
    public final BufferedSource upstream;

    public InflaterSource(BufferedSource upstream, Inflater inflater) {
        this.upstream = upstream;
        this.inflater = inflater;
    }

    /**
     * Inflates at most one segment's worth into the sink's tail segment. Example: a tail segment
     * with limit 8000 and j = 1000 allows min(1000, 192) = 192 bytes.
     */
    public final long readInflated(Buffer buffer, long j) throws EOFException {
        try {
            Intrinsics.checkNotNullParameter(buffer, "sink");
            if (j < 0) {
                throw new IllegalArgumentException(("byteCount < 0: " + j).toString());
            }
            if (!(!this.closed)) {
                throw new IllegalStateException("closed".toString());
            }
            if (j == 0) {
                return 0L;
            }
            try {
                Segment segmentWritableSegment = buffer.writableSegment$okio(1);
                int iMin = (int) Math.min(j, 8192 - segmentWritableSegment.limit);
                Inflater inflater = this.inflater;
                // Input is refilled only after the Inflater has used up the previous segment, so
                // the same bytes are never handed over twice.
                if (inflater.needsInput() && !this.upstream.exhausted()) {
                    Segment segment = this.upstream.getBuffer().head;
                    Intrinsics.checkNotNull(segment);
                    int i = segment.limit;
                    int i2 = segment.pos;
                    int i3 = i - i2;
                    this.pendingBytes = i3;
                    inflater.setInput(segment.data, i2, i3);
                }
                int iInflate = inflater.inflate(segmentWritableSegment.data, segmentWritableSegment.limit, iMin);
                int i4 = this.pendingBytes;
                if (i4 != 0) {
                    // Skipping removes the consumed bytes from upstream; the unconsumed rest stays
                    // buffered, matching what the Inflater still holds.
                    int consumed = i4 - inflater.getRemaining();
                    this.pendingBytes -= consumed;
                    this.upstream.skip(consumed);
                }
                if (iInflate > 0) {
                    segmentWritableSegment.limit += iInflate;
                    buffer.setSize$okio(buffer.size() + iInflate);
                    return iInflate;
                }
                // A tail segment that received nothing and holds no data is returned to the pool,
                // so the sink does not keep an empty segment.
                if (segmentWritableSegment.pos == segmentWritableSegment.limit) {
                    buffer.head = segmentWritableSegment.pop();
                    SegmentPool.recycle(segmentWritableSegment);
                    return 0L;
                }
                return 0L;
            } catch (DataFormatException e) {
                throw new IOException(e);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void close() throws IOException {
        // A repeated close returns without touching the Inflater or upstream again.
        if (this.closed) {
            return;
        }
        this.inflater.end();
        this.closed = true;
        this.upstream.close();
    }

    @Override
    public final okio.Timeout timeout() {
        return this.upstream.timeout();
    }

    @Override
    public final long read(Buffer buffer, long j) {
        try {
            Intrinsics.checkNotNullParameter(buffer, "sink");
            if (j == 0) {
                return 0L;
            }
            do {
                long inflated = readInflated(buffer, j);
                if (inflated > 0) {
                    return inflated;
                }
                Inflater inflater = this.inflater;
                if (inflater.finished() || inflater.needsDictionary()) {
                    return -1L;
                }
            } while (!this.upstream.exhausted());
            throw new EOFException("source exhausted prematurely");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
