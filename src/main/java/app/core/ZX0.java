// material3 Text under the name the Java files call, with R8's shortened argument list (fontStyle, textDecoration and onTextLayout dropped, always their defaults).
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

public final class ZX0 {
    /** The $default bits of the dropped parameters: fontStyle (4), textDecoration (8), onTextLayout (15). */
    private static final int DROPPED = (1 << 4) | (1 << 8) | (1 << 15);

    private ZX0() {
    }

    /**
     * Text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow,
     * softWrap, maxLines, minLines, style); changed, changed1 and defaults are the real Text's, by its parameter
     * indices.
     */
    public static void b(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, FontFamily fontFamily,
            long letterSpacing, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        MaterialCallsKt.text(text, modifier, color, fontSize, null, fontWeight, fontFamily, letterSpacing, null, textAlign,
                lineHeight, overflow, softWrap, maxLines, minLines, null, style, composer, changed, changed1, defaults | DROPPED);
    }
}
