package app.core;

public final class ChannelState {
    public final PayloadReader session;
    public final dZ0 transport;
    public final BitReader buffer;
    public boolean started;
    public boolean paused;
    public boolean closed;
    public long lastTimestamp;

    public ChannelState(PayloadReader session, dZ0 transport) {
        this.session = session;
        this.transport = transport;
        // Each instance allocates its own 64-byte array; the flags start false and the timestamp
        // starts at zero.
        this.buffer = new BitReader(64, new byte[64]);
    }
}
