// The media3 Util statics under the names the decompiled media classes call; each maps onto the served media3 member.
package app.core;

import android.os.Handler;
import androidx.media3.common.Player;
import androidx.media3.common.util.LongArray;
import androidx.media3.common.util.Util;
import androidx.media3.container.Mp4Box;
import java.math.RoundingMode;

/**
 * Most methods forward a single call to media3's Util, several under more than one name (msToUs
 * and millisToMicros; usToMs, microsToMillis and aq). Some swap the argument order, so check the
 * order against Util before changing a call.
 */
public final class ChannelCount {
    // Read only to run Util's class initialiser, as the decompiled callers do.
    public static final String NAME = Util.DEVICE_DEBUG_INFO;
    public static final String TAG = Util.DEVICE_DEBUG_INFO;
    public static final String info = Util.DEVICE_DEBUG_INFO;
    public static final String DEVICE_DESCRIPTION = Util.DEVICE_DEBUG_INFO;

    private ChannelCount() {
    }

    /**
     * Turns an int box type into its four-character string through Mp4Box.getBoxTypeString.
     */
    public static String typeToString(int type) {
        return Mp4Box.getBoxTypeString(type);
    }

    /** Linear PCM or one of the surround encodings that media3's AudioCapabilities lists. */
    public static boolean isSupportedFormat(int encoding) {
        // Any linear PCM encoding is accepted first. Otherwise only the listed codes return true,
        // and every other code, unknown ones included, returns false.
        if (Util.isEncodingLinearPcm(encoding)) {
            return true;
        }
        switch (encoding) {
            case 5: case 6: case 7: case 8: case 14: case 17: case 18: case 30:
                return true;
            default:
                return false;
        }
    }

    public static boolean isLinearEncoding(int encoding) {
        return Util.isEncodingLinearPcm(encoding);
    }

    /**
     * The arguments are in the reverse order of Util's: 48000 frames at 48000 Hz give 1,000,000
     * us.
     */
    public static long framesToDurationUs(int sampleRate, long frames) {
        return Util.sampleCountToDurationUs(frames, sampleRate);
    }

    public static long scaleLargeValue(long value, long multiplier, long divisor, RoundingMode mode) {
        return Util.scaleLargeValue(value, multiplier, divisor, mode);
    }

    /** Playout duration at the given speed turned into media duration. */
    public static long scaleBySpeed(float speed, long playoutDurationUs) {
        // Also reversed against Util: at speed 2.0, a playout of 1,000,000 us becomes 2,000,000 us
        // of media.
        return Util.getMediaDurationForPlayoutDuration(playoutDurationUs, speed);
    }

    /**
     * Multiplies by 1000, but media3's unset and end-of-source markers pass through unchanged.
     */
    public static long msToUs(long timeMs) {
        return Util.msToUs(timeMs);
    }

    public static long millisToMicros(long timeMs) {
        return Util.msToUs(timeMs);
    }

    /**
     * Divides by 1000 and truncates, so 1,999 us gives 1 ms; the same markers pass through
     * unchanged.
     */
    public static long usToMs(long timeUs) {
        return Util.usToMs(timeUs);
    }

    public static long microsToMillis(long timeUs) {
        return Util.usToMs(timeUs);
    }

    public static long aq(long timeUs) {
        return Util.usToMs(timeUs);
    }

    public static String toHex(byte[] bytes) {
        return Util.toHexString(bytes);
    }

    /** A bundle field key, as media3's intToStringMaxRadix; the callers keep no result. */
    public static String checkCount(int i) {
        return Util.intToStringMaxRadix(i);
    }

    public static boolean shouldShowPlayButton(Player player, boolean showPlayButtonIfSuppressed) {
        return Util.shouldShowPlayButton(player, showPlayButtonIfSuppressed);
    }

    public static boolean handlePlayButton(Player player) {
        return Util.handlePlayButtonAction(player);
    }

    /**
     * Uses the current thread's looper, or the main looper when the thread has none.
     */
    public static Handler createHandler(Handler.Callback callback) {
        return Util.createHandlerForCurrentOrMainLooper(callback);
    }

    /**
     * Returns the last index whose element is below value, or equal to it when inclusive; a value
     * below every element gives 0, not -1. In {10, 20, 30}, 20 gives 1 when inclusive and 0
     * otherwise, and 5 gives 0.
     */
    public static int floorIndex(long[] array, long value, boolean inclusive) {
        return Util.binarySearchFloor(array, value, inclusive, true);
    }

    /**
     * Always inclusive and kept in bounds.
     */
    public static int findIndex(LongArray array, long value) {
        return Util.binarySearchFloor(array, value, true, true);
    }

    public static String trackTypeName(int trackType) {
        return Util.getTrackTypeString(trackType);
    }

    public static int minSdkForEncoding(int encoding) {
        return Util.getApiLevelThatAudioFormatIntroducedAudioEncoding(encoding);
    }

    public static int channelMask(int channelCount) {
        return Util.getAudioTrackChannelConfig(channelCount);
    }
}
