// media3 Util's device description under the names the decompiled callers read (a read that runs Util's class initialiser).
package app.core;

import androidx.media3.common.util.Util;

public final class PlatformUtil {
    public static final String deviceDescription = Util.DEVICE_DEBUG_INFO;
    public static final String DESCRIPTION = Util.DEVICE_DEBUG_INFO;

    private PlatformUtil() {
    }
}
