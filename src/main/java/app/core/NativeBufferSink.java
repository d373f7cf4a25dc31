/*
 * A contract for an audio stage that negotiates a format, takes input buffers, hands out output
 * buffers, and supports flush, reset and a callback hook.
 */
package app.core;

import androidx.media3.common.audio.AudioProcessor.AudioFormat;
import androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface NativeBufferSink {

    /**
     * A zero-capacity direct buffer in native byte order, usable as a shared empty result.
     */
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    boolean isOpen();

    boolean isReady();

    void flush();

    /**
     * By default, timestamps pass through unchanged.
     */
    default long adjustTimestamp(long j) {
        return j;
    }

    AudioFormat process(AudioFormat format) throws UnhandledAudioFormatException;

    void put(ByteBuffer byteBuffer);

    ByteBuffer getBuffer();

    void reset();

    void setCallback(NonNegativeMillis callback);
}
