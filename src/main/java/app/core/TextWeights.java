// FontWeight constants the Java files read as TextWeights.*: each is the served androidx.compose.ui.text.font.FontWeight.
package app.core;

import androidx.compose.ui.text.font.FontWeight;

public final class TextWeights {
    /** Plain body text. */
    public static final FontWeight standard = FontWeight.Companion.getNormal();
    public static final FontWeight medium = FontWeight.Companion.getMedium();
    /** A short button label ("probe"): bold. */
    public static final FontWeight strong = FontWeight.Companion.getBold();

    private TextWeights() {
    }
}
