/*
 * Applies one fixed letter spacing to text, both when measuring and when drawing, so measured
 * width matches the drawn glyphs.
 */
package app.core;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan extends MetricAffectingSpan {
	public final float spacing;

	public LetterSpacingSpan(float spacing) {
		this.spacing = spacing;
	}

	@Override
	public final void updateDrawState(TextPaint tp) {
		tp.setLetterSpacing(spacing);
	}

	@Override
	public final void updateMeasureState(TextPaint tp) {
		tp.setLetterSpacing(spacing);
	}
}
