package app.core;

import androidx.compose.material3.tokens.ShapeTokens;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.tokens.TypographyKeyTokens;
import androidx.compose.ui.text.TextStyle;

/**
 * Static aliases of material3's five corner shape tokens (ShapeTokens CornerExtraSmall..CornerExtraLarge,
 * the ShapeDefaults that a default Shapes is built from); reading any field initialises ShapeTokens first.
 */
public abstract class TextStyles {
    public static final RoundedCornerShape displayStyle;
    public static final RoundedCornerShape headlineStyle;
    public static final RoundedCornerShape titleStyle;
    public static final RoundedCornerShape bodyStyle;
    public static final RoundedCornerShape labelStyle;

    static {
        RoundedCornerShape g = ShapeTokens.INSTANCE.getCornerExtraSmall();
        RoundedCornerShape g2 = ShapeTokens.INSTANCE.getCornerSmall();
        RoundedCornerShape g3 = ShapeTokens.INSTANCE.getCornerMedium();
        RoundedCornerShape g4 = ShapeTokens.INSTANCE.getCornerLarge();
        RoundedCornerShape g5 = ShapeTokens.INSTANCE.getCornerExtraLarge();
        displayStyle = g;
        headlineStyle = g2;
        titleStyle = g3;
        bodyStyle = g4;
        labelStyle = g5;
    }

    /**
     * The current material3 typography's style for a type-scale token, the token given as its
     * position in TypographyKeyTokens plus one (as the color tokens of ThemeColors3).
     */
    public static final TextStyle textStyleFor(int token, UiComposer composer) {
        return TypographyKt.getValue(TypographyKeyTokens.values()[Utils.checkedDecrement(token)], composer, 0);
    }
}
