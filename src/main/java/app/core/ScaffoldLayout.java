// material3 Text and Column's measure policy under the names the Java files call through ScaffoldLayout: text/AppButton forward to
// AppButton.text (Text's R8-trimmed parameter list), measurePolicy to ColumnKt.columnMeasurePolicy.
package app.core;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

/**
 * Static forwarders only; every method returns what it calls, unchanged.
 */
public final class ScaffoldLayout {
    /**
     * The private constructor keeps this holder from being instantiated.
     */
    private ScaffoldLayout() {
    }

    /**
     * Passes every argument, in the same order, to AppButton.text. The changed, changed1 and
     * defaults masks are not touched here, so AppButton.text alone decides skipping and which
     * parameters take their defaults.
     */
    public static void text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, FontFamily fontFamily,
            long letterSpacing, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        AppButton.text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap,
                maxLines, minLines, style, composer, changed, changed1, defaults);
    }

    /**
     * Identical to text: both names reach the same AppButton.text call. A change to one should be
     * made to the other, or call sites using the two names will drift apart.
     */
    public static void AppButton(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, FontFamily fontFamily,
            long letterSpacing, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        AppButton.text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, overflow, softWrap,
                maxLines, minLines, style, composer, changed, changed1, defaults);
    }

    /**
     * Returns the policy ColumnPolicies.measurePolicy builds for this arrangement and alignment.
     * The composer and changed mask go along so that call can remember its result in the current
     * composition.
     */
    public static ColumnMeasurePolicy measurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnPolicies.measurePolicy(arrangement, alignment, composer, changed);
    }
}
