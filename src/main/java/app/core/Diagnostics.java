// media3's Log under the name the WAV header reader calls; warn is Log.w.
package app.core;

import androidx.media3.common.util.Log;

public final class Diagnostics {
    private Diagnostics() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
