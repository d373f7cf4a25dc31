/*
 * Holds Layout.Alignment.ALIGN_NORMAL as the shared default alignment, assigned once during class
 * initialization.
 */
package app.core;

import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;

public abstract class TextLayoutDefaults {
    public static final Layout.Alignment defaultAlignment;

    static {
        Layout.Alignment alignment;
        TextDirectionHeuristic textDirectionHeuristic;
        alignment = Layout.Alignment.ALIGN_NORMAL;
        defaultAlignment = alignment;
        textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
    }
}
