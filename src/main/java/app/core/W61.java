// Obfuscated holder of the Alignment constants the Java files read as W61.j .. W61.x: each is the androidx.compose.ui.Alignment.Companion value.
package app.core;

import androidx.compose.ui.Alignment;

public final class W61 {
    public static final Alignment j = Alignment.Companion.getTopStart();
    public static final Alignment k = Alignment.Companion.getTopCenter();
    public static final Alignment l = Alignment.Companion.getTopEnd();
    public static final Alignment m = Alignment.Companion.getCenterStart();
    public static final Alignment n = Alignment.Companion.getCenter();
    public static final Alignment o = Alignment.Companion.getCenterEnd();
    public static final Alignment p = Alignment.Companion.getBottomStart();
    public static final Alignment q = Alignment.Companion.getBottomCenter();
    public static final Alignment r = Alignment.Companion.getBottomEnd();
    public static final Alignment.Vertical s = Alignment.Companion.getTop();
    public static final Alignment.Vertical t = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical u = Alignment.Companion.getBottom();
    public static final Alignment.Horizontal v = Alignment.Companion.getStart();
    public static final Alignment.Horizontal w = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal x = Alignment.Companion.getEnd();

    private W61() {
    }
}
