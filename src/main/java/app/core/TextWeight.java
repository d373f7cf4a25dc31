// FontWeight constants under the names the Java files read them by: each is the served androidx.compose.ui.text.font.FontWeight.
package app.core;

import androidx.compose.ui.text.font.FontWeight;

public final class TextWeight {
    public static final FontWeight MEDIUM = FontWeight.Companion.getMedium();
    public static final FontWeight SemiBold = FontWeight.Companion.getSemiBold();
    public static final FontWeight SEMI_BOLD = SemiBold;
    public static final FontWeight semiBold = SemiBold;
    public static final FontWeight BOLD = FontWeight.Companion.getBold();
    /** The dial's axis labels (beside plain axis ticks and unit texts): bold. */
    public static final FontWeight STRONG = BOLD;
    /** Panel and dialog titles (18-20 sp): bold. */
    public static final FontWeight heading = BOLD;
    public static final FontWeight HEADING = BOLD;
    /** Card and group titles (12-18 sp) set off from the body text: semi-bold. */
    public static final FontWeight emphasis = SemiBold;
    public static final FontWeight EMPHASIS = SemiBold;

    private TextWeight() {
    }
}
