// Obfuscated name of the runtime's composable-lambda helpers: B = updateChangedFlags, as = rememberComposableLambda.
package app.core;

import androidx.compose.runtime.Composer;

public final class Mo {
    private Mo() {
    }

    public static int B(int flags) {
        return CommonUtilsKt.updateChangedFlags(flags);
    }

    public static ComposableContent2 as(int key, Object block, Composer composer) {
        return CommonUtilsKt.rememberComposableLambda(key, block, composer);
    }

    /** Whether an app webcam's stream address can be played: rtsp:// with a host, or http(s):// with a host. */
    public static boolean ag(String url) {
        return XmlParserKt.isValidRtspUrl(url) || bl0.al(url);
    }
}
