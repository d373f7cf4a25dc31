/*
 * Reads a body of known length from an exchange, counting bytesRemaining down and releasing the
 * exchange's resources once it reaches zero, also at construction when the length is 0. A stream
 * that ends early raises a ProtocolException. Closing early first tries to discard the rest, and
 * if that fails it cancels the timeout and releases resources.
 */
package app.core;

import java.net.ProtocolException;
import java.util.concurrent.TimeUnit;

public final class FixedLengthSource extends AbstractSource {
    public long bytesRemaining;
    public final StreamCodec exchange;

    public FixedLengthSource(StreamCodec exchange, long j) {
        super(exchange);
        this.exchange = exchange;
        this.bytesRemaining = j;
        if (j == 0) {
            releaseResources();
        }
    }

    @Override
    public final void close() {
        if (closed) {
            return;
        }
        if (this.bytesRemaining != 0) {
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            // Bytes remain unread; only when Sources.discard reports failure are the timeout
            // cancelled and resources released.
            if (!Sources.discard(this)) {
                ((TimeoutHandle) this.exchange.timeout).cancel();
                releaseResources();
            }
        }
        closed = true;
    }

    @Override
    public final long read(Buffer sink, long j) {
        try {
            ProfileInstallerUtils.checkNotNullParameter(sink, "sink");
            if (closed) {
                throw new IllegalStateException("closed");
            }
            long j2 = this.bytesRemaining;
            if (j2 == 0) {
                return -1L;
            }
            // Reads at most 8192 bytes per call; e.g. 20000 remaining and j of 100000 read up to
            // 8192.
            long min = Math.min(j, Math.min(j2, 8192L));
            long read = super.read(sink, min);
            // The source ended before the declared length, so the body is short.
            if (read == -1) {
                ProtocolException protocolException = new ProtocolException("unexpected end of stream");
                ((TimeoutHandle) this.exchange.timeout).cancel();
                releaseResources();
                throw protocolException;
            }
            long j3 = this.bytesRemaining - read;
            this.bytesRemaining = j3;
            if (j3 == 0) {
                releaseResources();
            }
            return read;
        } catch (Throwable th) {
            // Every failure, including the checked ProtocolException, is rethrown unchanged even
            // though read declares none.
            throw sneakyRethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
