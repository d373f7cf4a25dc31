/*
 * Applies a fixed letter spacing, in the same units as the text size, by converting it to the ems
 * that TextPaint expects, for both drawing and measuring.
 */
package app.core;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan2 extends MetricAffectingSpan {

    public final float spacing;

    public LetterSpacingSpan2(float spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        // Example: spacing 2, text size 20 and scaleX 1 give 0.1 em; a zero product skips the
        // change rather than divide by zero.
        float scaleFactor = paint.getTextSize() * paint.getTextScaleX();
        if (scaleFactor == 0f) return;
        paint.setLetterSpacing(spacing / scaleFactor);
    }

    @Override
    public final void updateMeasureState(TextPaint paint) {
        float scaleFactor = paint.getTextSize() * paint.getTextScaleX();
        if (scaleFactor == 0f) return;
        paint.setLetterSpacing(spacing / scaleFactor);
    }
}
