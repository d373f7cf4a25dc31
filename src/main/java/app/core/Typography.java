// The material3 type scale under the field names the Java files read from the typography local: each field is one style of the real androidx.compose.material3.Typography.
package app.core;

import androidx.compose.ui.text.TextStyle;

/**
 * The files read text styles from the typography local (TypographyLocals) under restored names
 * (body, caption, title, ...) and under the obfuscated ones (k, l, n, o: the position of the style
 * in material3's Typography, a = displayLarge ... o = labelSmall). Each names one real style:
 * body/k/bodyStyle/hintStyle = bodyMedium, l = bodySmall, caption/n/captionStyle = labelMedium,
 * o = labelSmall, title/titleStyle = titleMedium.
 */
public final class Typography {
    /** The scale these styles come from. */
    public final androidx.compose.material3.Typography scale;

    public final TextStyle body;
    public final TextStyle caption;
    public final TextStyle title;
    public final TextStyle hintStyle;
    public final TextStyle bodyStyle;
    public final TextStyle captionStyle;
    public final TextStyle titleStyle;
    public final TextStyle k;
    public final TextStyle l;
    public final TextStyle n;
    public final TextStyle o;

    public Typography(androidx.compose.material3.Typography scale) {
        this.scale = scale;
        this.k = scale.getBodyMedium();
        this.l = scale.getBodySmall();
        this.n = scale.getLabelMedium();
        this.o = scale.getLabelSmall();
        this.body = k;
        this.bodyStyle = k;
        this.hintStyle = k;
        this.caption = n;
        this.captionStyle = n;
        this.title = scale.getTitleMedium();
        this.titleStyle = title;
    }

    private static Typography last;

    /** The styles of the given material3 scale (the last one asked for is kept, so a theme's reads share one object). */
    public static synchronized Typography of(androidx.compose.material3.Typography scale) {
        Typography cached = last;
        if (cached == null || cached.scale != scale) {
            cached = new Typography(scale);
            last = cached;
        }
        return cached;
    }
}
