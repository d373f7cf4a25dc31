/*
 * Checked exception for a failed audio track setup; the message carries sample rate, channel
 * config, channel count, buffer size and format, and is tagged when recoverable is true.
 */
package app.core;

import androidx.media3.common.Format;

public final class AudioTrackInitException extends Exception {

    public final boolean recoverable;

    public AudioTrackInitException(int sampleRate, int channelConfig, int channelCount, int bufferSize, Format format, boolean recoverable, RealtimeProtocolException cause) {
        super("AudioTrack init failed 0 Config(" + sampleRate + ", " + channelConfig + ", " + channelCount + ", " + bufferSize + ") " + format + (recoverable ? " (recoverable)" : ""), cause);
        this.recoverable = recoverable;
    }
}
