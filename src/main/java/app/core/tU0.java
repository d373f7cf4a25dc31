// Obfuscated FontFamily constant the Java files read as tU0.c: the served androidx.compose.ui.text.font.FontFamily.
package app.core;

import androidx.compose.ui.text.font.FontFamily;

public final class tU0 {
    /** FontFamily.Monospace: the G-code command captions ("M84"). */
    public static final FontFamily c = FontFamily.Companion.getMonospace();

    private tU0() {
    }
}
