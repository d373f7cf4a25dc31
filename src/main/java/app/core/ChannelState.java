package app.core;

import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.ts.ElementaryStreamReader;

// media3's PsExtractor.PesReader state (its fields; the reader's logic isn't in this class): the PES payload reader, the
// timestamp adjuster and a 64-byte header scratch (PayloadReader, dZ0 and BitReader are the served types).
public final class ChannelState {
    public final ElementaryStreamReader session;
    public final TimestampAdjuster transport;
    public final ParsableBitArray buffer;
    public boolean started;
    public boolean paused;
    public boolean closed;
    public long lastTimestamp;

    public ChannelState(ElementaryStreamReader session, TimestampAdjuster transport) {
        this.session = session;
        this.transport = transport;
        // Each instance allocates its own 64-byte array; the flags start false and the timestamp
        // starts at zero.
        this.buffer = new ParsableBitArray(new byte[64]);
    }
}
