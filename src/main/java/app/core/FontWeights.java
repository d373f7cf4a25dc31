// FontWeight constants (androidx.compose.ui.text.font.FontWeight.Companion) under the names the Java files read them by.
package app.core;

import androidx.compose.ui.text.font.FontWeight;

public final class FontWeights {
    public static final FontWeight normal = FontWeight.Companion.getNormal();
    public static final FontWeight MEDIUM = FontWeight.Companion.getMedium();
    public static final FontWeight medium = MEDIUM;
    public static final FontWeight semiBold = FontWeight.Companion.getSemiBold();
    /** Titles and headings (18 to 24 sp) are set semi-bold. */
    public static final FontWeight heading = semiBold;
    public static final FontWeight emphasized = semiBold;
    public static final FontWeight titleWeight = semiBold;

    private FontWeights() {
    }
}
