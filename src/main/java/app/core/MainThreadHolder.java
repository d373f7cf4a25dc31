/*
 * Reads the id of the main Looper's thread once, at class load; any exception leaves the id at -1.
 */
package app.core;

import android.os.Looper;

public abstract class MainThreadHolder {
    public static final long mainThreadId;

    static {
        long result;
        try {
            result = Looper.getMainLooper().getThread().getId();
        }
        catch(Exception unused) {
            result = -1;
        }
        mainThreadId = result;
    }
}
