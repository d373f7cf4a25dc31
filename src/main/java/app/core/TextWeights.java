// Text style constants the Java files read as TextWeights.*: the served FontWeight values, and the FontFamily that the
// value editor's offset label passes in AppButton.render's font-family slot.
package app.core;

import androidx.compose.ui.text.font.FontWeight;

public final class TextWeights {
    /** The offset label's font family (AppButton.render's fontFamily argument): the platform default. */
    public static final androidx.compose.ui.text.font.FontFamily standard = androidx.compose.ui.text.font.FontFamily.Companion.getDefault();
    public static final FontWeight medium = FontWeight.Companion.getMedium();
    /** A short button label ("probe"): bold. */
    public static final FontWeight strong = FontWeight.Companion.getBold();

    private TextWeights() {
    }
}
