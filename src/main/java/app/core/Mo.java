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

    /** foundation's Modifier.selectableGroup(): the element's children (the navigation bar's tabs) form one selectable group. */
    public static androidx.compose.ui.Modifier af(androidx.compose.ui.Modifier modifier) {
        return androidx.compose.foundation.selection.SelectableGroupKt.selectableGroup(modifier);
    }

    /** foundation's BoxWithConstraints(modifier, contentAlignment, propagateMinConstraints, content), with its masks. */
    @SuppressWarnings("unchecked")
    public static void c(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment contentAlignment, boolean propagateMinConstraints,
            Object content, Composer composer, int changed, int defaults) {
        androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints(modifier, contentAlignment, propagateMinConstraints,
                (kotlin.jvm.functions.Function3) content, composer, changed, defaults);
    }
}
