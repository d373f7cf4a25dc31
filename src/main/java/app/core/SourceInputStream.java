/*
 * Adapts an Okio Source to java.io.InputStream in one of two ways chosen by mode. Mode 0 reads
 * straight from an okio Buffer. Any other mode reads from a RealBufferedSource, refilling its
 * internal buffer up to 8192 bytes at a time from the underlying source. Each method casts the
 * source for its mode, so the two must match. In the buffered mode, read and available throw
 * IOException once the source is closed, and close closes it; in mode 0, close does nothing.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import okio.Buffer;
import okio.RealBufferedSource;
import okio.Source;

// mode 为 0 时直接读取 Buffer，否则读取带缓冲的 LineSource
public final class SourceInputStream extends InputStream {

    public SourceInputStream(Source source, int mode) {
        this.mode = mode;
        this.source = source;
    }
    public final int mode;
    public final Source source;

    private final void noOp() {
    }

    @Override
    public final int read() throws IOException {
        switch (this.mode) {
            case 0:
                Buffer sourceBuffer = (Buffer) this.source;
                // Masking to 0..255 keeps a 0xFF byte from being mistaken for the -1 end marker;
                // an empty buffer returns -1.
                return sourceBuffer.size() > 0 ? (sourceBuffer.readByte() & 0xFF) : -1;
            default:
                RealBufferedSource lineSource = (RealBufferedSource) this.source;
                if (lineSource.closed) {
                    throw new IOException("closed");
                }
                Buffer buffer = lineSource.bufferField;
                // Pulls from upstream only when the buffer is empty; -1 from that read means end
                // of stream.
                if (buffer.size() == 0 && lineSource.source.read(buffer, 8192L) == -1) {
                    return -1;
                }
                return buffer.readByte() & 0xFF;
        }
    }

    @Override
    public final int available() throws IOException {
        switch (this.mode) {
            case 0:
                Buffer buffer = (Buffer) this.source;
                // Clamps to Integer.MAX_VALUE because the buffer size is a long.
                return (int) Math.min(buffer.size(), (long) Integer.MAX_VALUE);
            default:
                RealBufferedSource lineSource = (RealBufferedSource) this.source;
                if (lineSource.closed) {
                    throw new IOException("closed");
                }
                // Reports only bytes already buffered and never reads upstream.
                return (int) Math.min(lineSource.bufferField.size(), (long) Integer.MAX_VALUE);
        }
    }

    @Override
    public final int read(byte[] data, int offset, int length) throws IOException {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(data, "sink");
                // Okio's Buffer.read returns -1 when the buffer is empty, which matches
                // InputStream's end-of-stream contract.
                return ((Buffer) this.source).read(data, offset, length);
            default:
                Intrinsics.checkNotNullParameter(data, "data");
                RealBufferedSource lineSource = (RealBufferedSource) this.source;
                if (lineSource.closed) {
                    throw new IOException("closed");
                }
                // Validates offset and length against the array before any bytes move.
                PrintDeckHelpers.checkOffsetAndCount(data.length, offset, length);
                Buffer buffer = lineSource.bufferField;
                if (buffer.size() == 0 && lineSource.source.read(buffer, 8192L) == -1) {
                    return -1;
                }
                // May return fewer bytes than requested, since it copies only what is buffered
                // after at most one refill.
                return buffer.read(data, offset, length);
        }
    }

    @Override
    public final void close() throws IOException {
        switch (this.mode) {
            case 0:
                // Mode 0 leaves the Buffer untouched, so its remaining bytes stay readable through
                // the Buffer itself.
                break;
            default:
                ((RealBufferedSource) this.source).close();
                break;
        }
    }

    @Override
    public final String toString() {
        switch (this.mode) {
            case 0:
                return ((Buffer) this.source) + ".inputStream()";
            default:
                return ((RealBufferedSource) this.source) + ".inputStream()";
        }
    }
}
