/*
 * Tracks playback timestamps for one AudioTrack. It wraps the track in a TimestampWrapper, caches
 * its sample rate, and keeps a state code together with the polling interval that goes with that
 * state. The constructor enters state 0, which clears all position and timestamp bookkeeping.
 */
package app.core;

import android.media.AudioTrack;

public final class AudioTrackTimestampTracker {
    public int state;
    public long initializeTimeUs;
    public long sampleIntervalUs;
    public long lastPositionFrames;
    public long initialPositionFrames;
    public long initialTimestampUs;
    public final TimestampWrapper timestamp;
    public final int sampleRate;
    public final SdkHolder holder;

    public AudioTrackTimestampTracker(AudioTrack audioTrack, SdkHolder sdkHolder) {
        this.timestamp = new TimestampWrapper(audioTrack);
        this.sampleRate = audioTrack.getSampleRate();
        this.holder = sdkHolder;
        setState(0);
    }

    /**
     * Each state code sets how often to sample. Codes 0 and 1 use 10 ms, codes 2 and 3 use 10 s,
     * and code 4 uses 500 ms. Any other code throws IllegalStateException after state has already
     * been assigned. Only state 0 also resets the frame counters and stamps initializeTimeUs from
     * System.nanoTime converted to microseconds.
     */
    public final void setState(int i) {
        this.state = i;
        switch (i) {
            case 0:
                this.lastPositionFrames = 0L;
                this.initialPositionFrames = -1L;
                // After a reset, initialPositionFrames is -1 and initialTimestampUs is
                // Long.MIN_VALUE + 1.
                this.initialTimestampUs = -9223372036854775807L;
                this.initializeTimeUs = System.nanoTime() / 1000L;
                this.sampleIntervalUs = 10000L;
                break;
            case 1:
                this.sampleIntervalUs = 10000L;
                break;
            case 2:
            case 3:
                this.sampleIntervalUs = 10000000L;
                break;
            case 4:
                this.sampleIntervalUs = 500000L;
                break;
            default:
                throw new IllegalStateException();
        }
    }
}
