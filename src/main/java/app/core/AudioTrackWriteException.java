/*
 * Checked exception for a failed audio track write that carries the error code (also placed in the
 * message), the track Format and a retryable flag.
 */
package app.core;

import androidx.media3.common.Format;

public final class AudioTrackWriteException extends Exception {
    public final boolean retryable;
    public final int errorCode;
    public final Format audioTrack;

    public AudioTrackWriteException(int errorCode, Format audioTrack, boolean retryable) {
        super(Utils.appendInt("AudioTrack write failed: ", errorCode));
        this.retryable = retryable;
        this.errorCode = errorCode;
        this.audioTrack = audioTrack;
    }
}
