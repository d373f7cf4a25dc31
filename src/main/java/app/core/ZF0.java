// The QQ open SDK's log calls under the obfuscated name the SDK files use: aa logs at info level, q and r at error level (r with the throwable).
package app.core;

import android.util.Log;

public final class ZF0 {
    private ZF0() {
    }

    public static void aa(String tag, String message) {
        SdkLog.info(tag, message);
    }

    public static void q(String tag, String message) {
        SdkLog.error(tag, message);
    }

    public static void r(String tag, String message, Throwable thrown) {
        Log.e(tag, message, thrown);
    }
}
