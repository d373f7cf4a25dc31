package app.core;

/**
 * Static aliases of the five TextStyleTokens values; reading any field initialises TextStyleTokens
 * first.
 */
public abstract class TextStyles {
    public static final ContentModifier displayStyle;
    public static final ContentModifier headlineStyle;
    public static final ContentModifier titleStyle;
    public static final ContentModifier bodyStyle;
    public static final ContentModifier labelStyle;

    static {
        ContentModifier g = TextStyleTokens.DISPLAY;
        ContentModifier g2 = TextStyleTokens.HEADLINE;
        ContentModifier g3 = TextStyleTokens.TITLE;
        ContentModifier g4 = TextStyleTokens.BODY;
        ContentModifier g5 = TextStyleTokens.LABEL;
        displayStyle = g;
        headlineStyle = g2;
        titleStyle = g3;
        bodyStyle = g4;
        labelStyle = g5;
    }
}
