/*
 * Wraps a Source so its resources are released at most once. read releases them when the upstream
 * first returns -1 and answers -1 from then on; close releases them only if reading never reached
 * that end.
 */
package app.core;

public final class ExhaustibleSource extends AbstractSource {
    public boolean exhausted;

    @Override
    public final void close() {
        // Repeated close calls return without doing anything.
        if (this.closed) {
            return;
        }
        if (!this.exhausted) {
            releaseResources();
        }
        this.closed = true;
    }

    // Reads in chunks of at most 8192 bytes until the upstream reports its end, then releases it.
    @Override
    public final long read(Buffer sink, long byteCount) {
        Intrinsics.checkNotNullParameter(sink, "sink");
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        if (this.exhausted) {
            return -1L;
        }
        long count = super.read(sink, Math.min(byteCount, 8192L));
        if (count != -1) {
            return count;
        }
        this.exhausted = true;
        releaseResources();
        return -1L;
    }

    public ExhaustibleSource(Source source) {
        super(source);
    }
}
