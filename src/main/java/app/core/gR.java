// Obfuscated FontWeight constants the Java files read as gR.*: ordered as the weights are (i < j < k < l), each the served androidx.compose.ui.text.font.FontWeight.
package app.core;

import androidx.compose.ui.text.font.FontWeight;

public final class gR {
    /** Normal (400): the unselected label beside k for the selected one. */
    public static final FontWeight i = FontWeight.Companion.getNormal();
    /** Medium (500). */
    public static final FontWeight j = FontWeight.Companion.getMedium();
    /** SemiBold (600): titles and the selected label. */
    public static final FontWeight k = FontWeight.Companion.getSemiBold();
    /** Bold (700): badges and the requeue action. */
    public static final FontWeight l = FontWeight.Companion.getBold();

    private gR() {
    }
}
