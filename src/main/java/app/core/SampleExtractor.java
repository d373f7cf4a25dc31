/*
 * Base for packet readers that turn byte arrays into samples while tracking position, timing and a
 * sample buffer; subclasses supply readTimeUs and processPacket, and processPacket may throw
 * HttpAuthException.
 */
package app.core;

import androidx.media3.common.util.ParsableByteArray;
public abstract class SampleExtractor {
    public Slice source;
    public BufferedSource output;
    public Source extractorOutput;
    public long seekPosition;
    public long sampleCount;
    public long timeUs;
    public int state;
    public int pendingFlags;
    public long bytePosition;
    public boolean released;
    public boolean seeking;
    public final PacketBuffer scratch = new PacketBuffer();
    public PlaybackLocks sampleBuffer = new PlaybackLocks(2, false);

    /**
     * A hard reset also replaces the sample buffer and zeroes the sample count and state, while a
     * soft reset sets state to 1. Both set seekPosition to -1 and timeUs to 0.
     */
    public void reset(boolean hardReset) {
        if (hardReset) {
            this.sampleBuffer = new PlaybackLocks(2, false);
            this.sampleCount = 0L;
            this.state = 0;
        } else {
            this.state = 1;
        }
        this.seekPosition = -1L;
        this.timeUs = 0L;
    }

    public abstract long readTimeUs(ParsableByteArray data);

    public void setTimeUs(long timeUs) {
        this.timeUs = timeUs;
    }

    public abstract boolean processPacket(ParsableByteArray data, long position, PlaybackLocks output) throws HttpAuthException;
}
