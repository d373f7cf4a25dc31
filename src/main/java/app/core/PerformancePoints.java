// The performance point that media3's codec coverage check looks for (AVC 720x1280 at 60 fps), under the names the caller uses.
package app.core;

import android.media.MediaCodecInfo;

public final class PerformancePoints {
    private PerformancePoints() {
    }

    /** Nothing to set up: the point is built by target(). */
    public static void prepare() {
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint target() {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(720, 1280, 60);
    }
}
