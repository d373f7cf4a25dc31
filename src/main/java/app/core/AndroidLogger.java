/*
 * Shared logger that forwards each message to android.util.Log at the level matching its priority
 * flag; thread and timestamp are not used.
 */
package app.core;

import android.util.Log;

public final class AndroidLogger extends BaseLogger {
    public static final AndroidLogger INSTANCE;

    static {
        // Reading the setting makes sure LogSettings is initialized first.
        int level = LogSettings.level;
        INSTANCE = new AndroidLogger();
    }

    @Override
    public final void log(int priority, Thread thread, long timestamp, String tag, String message, Throwable th) {
        // Maps 1 to verbose, 2 to debug, 4 to info, 8 to warn, and both 16 and 32 to error. Any
        // other value, such as a combined 3, is dropped without logging.
        if (priority != 1) {
            if (priority != 2) {
                if (priority != 4) {
                    if (priority != 8) {
                        if (priority != 16) {
                            if (priority != 32) {
                                return;
                            }
                            Log.e(tag, message, th);
                            return;
                        }
                        Log.e(tag, message, th);
                        return;
                    }
                    Log.w(tag, message, th);
                    return;
                }
                Log.i(tag, message, th);
                return;
            }
            Log.d(tag, message, th);
            return;
        }
        Log.v(tag, message, th);
    }
}
