/*
 * Forces each line's font metrics to a fixed height, rounded up, and leaves any line whose current
 * height is not positive untouched.
 */
package app.core;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class FixedLineHeightSpan implements LineHeightSpan {
    public final float lineHeight;

    public FixedLineHeightSpan(float f) {
        this.lineHeight = f;
    }

    @Override
    public final void chooseHeight(CharSequence charSequence, int start, int end, int spanStartV, int v, Paint.FontMetricsInt fieldMetricsInt) {
        int currentHeight = fieldMetricsInt.descent - fieldMetricsInt.ascent;
        if (currentHeight <= 0) {
            return;
        }
        // Example: lineHeight 20.3 gives 21. From ascent -16 and descent 4, descent becomes
        // ceil(4*1.05) = 5 and ascent becomes 5-21 = -16.
        int targetHeight = (int) (float) Math.ceil(this.lineHeight);
        // Scale the descent proportionally and give the rest of the target height to the ascent.
        fieldMetricsInt.descent = (int) Math.ceil((double) fieldMetricsInt.descent * (targetHeight * 1.0f / currentHeight));
        fieldMetricsInt.ascent = fieldMetricsInt.descent - targetHeight;
    }
}
