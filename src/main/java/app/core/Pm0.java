/*
 * Merges paragraph settings into an existing Om0 style and returns the result. If every argument
 * is neutral or already equal to the style's own value, the same style object comes back with
 * nothing allocated. Otherwise a new Om0 is built field by field, and each neutral argument falls
 * back to the matching field of style.
 */
package app.core;

public abstract class Pm0 {
    public static final int b;
    public static final long a;

    static {
        b = 0;
        BY0[] units = AY0.b;
        a = AY0.c;
    }

    public static final Om0 a(Om0 style, int textAlign, int textDirection, long lineHeight, QX0 textIndent, Fo0 platformStyle, p50 lineHeightStyle, int lineBreak, int hyphens, mY0 textMotion) {
        // Zero, null or an unspecified unit means "keep the value of the given style".
        if (textAlign == 0 || textAlign == style.a) {
            BY0[] units = AY0.b;
            // lineHeight is neutral when the bits selected by the mask 0xff00000000 are all zero;
            // otherwise it must match style.c under AY0.a for the fast path to hold.
            if (((lineHeight & 0xff00000000L) == 0L || AY0.a(lineHeight, style.c)) && (textIndent == null || textIndent.equals(style.d))
                    && (textDirection == 0 || textDirection == style.b) && (platformStyle == null || platformStyle.equals(style.e))
                    && (lineHeightStyle == null || lineHeightStyle.equals(style.f))
                    && (lineBreak == 0 || lineBreak == style.g) && (hyphens == 0 || hyphens == style.h)
                    && (textMotion == null || textMotion.equals(style.i))) {
                return style;
            }
        }
        BY0[] units = AY0.b;
        // For example, textAlign 0 with style.a 3 keeps 3, while textAlign 5 replaces it; the same
        // zero-or-null rule holds for every field below.
        long mergedLineHeight = (lineHeight & 0xff00000000L) == 0L ? style.c : lineHeight;
        QX0 mergedTextIndent = textIndent == null ? style.d : textIndent;
        int mergedTextAlign = textAlign == 0 ? style.a : textAlign;
        int mergedTextDirection = textDirection == 0 ? style.b : textDirection;
        Fo0 currentPlatformStyle = style.e;
        // The result is platformStyle when it is non-null and style.e otherwise, the same outcome
        // as the other fields.
        Fo0 mergedPlatformStyle = currentPlatformStyle != null && platformStyle == null ? currentPlatformStyle : platformStyle;
        p50 mergedLineHeightStyle = lineHeightStyle == null ? style.f : lineHeightStyle;
        int mergedLineBreak = lineBreak == 0 ? style.g : lineBreak;
        int mergedHyphens = hyphens == 0 ? style.h : hyphens;
        mY0 mergedTextMotion = textMotion == null ? style.i : textMotion;
        return new Om0(mergedTextAlign, mergedTextDirection, mergedLineHeight, mergedTextIndent, mergedPlatformStyle, mergedLineHeightStyle, mergedLineBreak, mergedHyphens, mergedTextMotion);
    }
}
