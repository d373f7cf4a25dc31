/*
 * Builds one shared TextStyle once, at class load, from TextStyle.DEFAULT with a TextLineStyle
 * using ColorDefaults.DEFAULT.
 */
package app.core;
import androidx.compose.ui.text.TextStyle;

public abstract class TextDefaults {
    public static final TextStyle defaultTextStyle;

    static {
        TextLineStyle lineStyle = new TextLineStyle(ColorDefaults.DEFAULT, 0, 0);
        defaultTextStyle = TextStyle.create(TextStyle.DEFAULT, 0L, 0L, null, null, 0L, 0L, lineStyle, 15204351);
    }
}
