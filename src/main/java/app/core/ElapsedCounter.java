/*
 * Decoder input buffer that also carries a mutable elapsed-seconds value.
 */
package app.core;

import androidx.media3.decoder.DecoderInputBuffer;

public final class ElapsedCounter extends DecoderInputBuffer {
    public long lastElapsedSeconds;

    public ElapsedCounter(int i) {
        super(i);
    }
}
