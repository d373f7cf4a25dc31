// Obfuscated padding statics the Java files call as df.*: Modifier.padding of androidx.compose.foundation.layout (through SizeModifiers), Dp as float.
package app.core;

import androidx.compose.ui.Modifier;

public final class df {
    private df() {
    }

    /** padding(all). */
    public static Modifier ai(Modifier modifier, float all) {
        return SizeModifiers.ai(modifier, all);
    }

    /** padding(horizontal, vertical). */
    public static Modifier aj(Modifier modifier, float horizontal, float vertical) {
        return SizeModifiers.padding(modifier, horizontal, vertical);
    }

    /** padding(horizontal, vertical) with its default mask: bit 1 leaves horizontal, bit 2 vertical at 0. */
    public static Modifier ak(Modifier modifier, float horizontal, float vertical, int mask) {
        return SizeModifiers.ak(modifier, horizontal, vertical, mask);
    }

    /** padding(start, top, end, bottom). */
    public static Modifier al(Modifier modifier, float start, float top, float end, float bottom) {
        return SizeModifiers.padding(modifier, start, top, end, bottom);
    }

    /** padding(start, top, end, bottom) with its default mask: bits 1, 2, 4, 8 leave start, top, end, bottom at 0. */
    public static Modifier am(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return SizeModifiers.am(modifier, start, top, end, bottom, mask);
    }
}
