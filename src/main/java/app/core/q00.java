package app.core;

import kotlin.jvm.internal.Intrinsics;

// Kotlin's null and equality checks (kotlin.jvm.internal.Intrinsics) under obfuscated names.
public final class q00 {
    private q00() {
    }

    /** Intrinsics.checkNotNullParameter. */
    public static void t(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** Intrinsics.areEqual. */
    public static boolean n(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Intrinsics.checkNotNullExpressionValue. */
    public static void s(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.checkNotNull. */
    public static void q(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** The diagnostic log path check (ProfileInstallerUtils.validateLogPath): a log file's name under the logs root. */
    public static void H(String logName) {
        ProfileInstallerUtils.validateLogPath(logName);
    }

    /** android.util.Log.w: logs message under tag as a warning. */
    public static void O(String tag, String message) {
        android.util.Log.w(tag, message);
    }

    /** CoroutineContext.plus: the two contexts combined, the right one's elements winning. */
    public static kotlin.coroutines.CoroutineContext E(kotlin.coroutines.CoroutineContext left, kotlin.coroutines.CoroutineContext right) {
        return left.plus(right);
    }

    private static androidx.compose.ui.graphics.vector.ImageVector af;

    /** An icon under this obfuscated name (the login panel header's badge). A placeholder icon under its name. */
    public static androidx.compose.ui.graphics.vector.ImageVector af() {
        if (af == null) {
            af = AgentChecksSupport.placeholderIcon("q00.af");
        }
        return af;
    }
}
