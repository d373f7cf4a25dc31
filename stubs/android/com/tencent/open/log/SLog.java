// Stand-in for QQ open SDK's com.tencent.open.log.SLog (not served): the SDK's logger, writing to the Android log.
package com.tencent.open.log;

import android.util.Log;

public class SLog {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
