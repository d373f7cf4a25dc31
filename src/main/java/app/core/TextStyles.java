package app.core;

import androidx.compose.foundation.shape.RoundedCornerShape;

/**
 * Static aliases of the five TextStyleTokens values; reading any field initialises TextStyleTokens
 * first.
 */
public abstract class TextStyles {
    public static final RoundedCornerShape displayStyle;
    public static final RoundedCornerShape headlineStyle;
    public static final RoundedCornerShape titleStyle;
    public static final RoundedCornerShape bodyStyle;
    public static final RoundedCornerShape labelStyle;

    static {
        RoundedCornerShape g = TextStyleTokens.DISPLAY;
        RoundedCornerShape g2 = TextStyleTokens.HEADLINE;
        RoundedCornerShape g3 = TextStyleTokens.TITLE;
        RoundedCornerShape g4 = TextStyleTokens.BODY;
        RoundedCornerShape g5 = TextStyleTokens.LABEL;
        displayStyle = g;
        headlineStyle = g2;
        titleStyle = g3;
        bodyStyle = g4;
        labelStyle = g5;
    }
}
