/*
 * A text replacement span that draws nothing and has zero width, so it only reserves line metrics.
 * getSize must run first: it marks the span as laid out, stores the paint's font metrics, and
 * copies them into the caller's FontMetricsInt. After that, getFontMetrics and getAscent return
 * the stored values.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class PlaceholderSpan extends ReplacementSpan {
    /**
     * Set in getSize; getAscent should be read only after laidOut is true.
     */
    public int ascent;

    public boolean laidOut;

    public Paint.FontMetricsInt fontMetrics;

    public int width;

    /**
     * Throws through throwUninitialized when called before getSize has stored the metrics.
     */
    public final Paint.FontMetricsInt getFontMetrics() {
        Paint.FontMetricsInt fontMetricsInt = this.fontMetrics;
        if (fontMetricsInt != null) {
            return fontMetricsInt;
        }
        ProfileInstallerUtils.throwUninitialized("fontMetrics");
        throw null;
    }

    /**
     * Calls TextPreconditions.b with a message when getSize has not yet run.
     */
    public final int getAscent() {
        if (!this.laidOut) {
            TextPreconditions.b("PlaceholderSpan is not laid out yet.");
        }
        return this.ascent;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // Set before the getAscent calls below, so their laid-out check passes during this same
        // call.
        this.laidOut = true;
        paint.getTextSize();
        this.fontMetrics = paint.getFontMetricsInt();
        // Accepts the metrics only when descent is strictly greater than ascent; otherwise
        // TextPreconditions.a is called with the message.
        if (getFontMetrics().descent <= getFontMetrics().ascent) {
            TextPreconditions.a("Invalid fontMetrics: line height can not be negative.");
        }
        this.width = (int) ((float) Math.ceil(0.0f));
        this.ascent = (int) ((float) Math.ceil(0.0f));
        // Because ascent is 0, the line ascent is capped at 0. A normal font ascent such as -20 is
        // left as it is, and top and bottom then widen to cover ascent and descent.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = getFontMetrics().ascent;
            fontMetricsInt.descent = getFontMetrics().descent;
            fontMetricsInt.leading = getFontMetrics().leading;
            if (fontMetricsInt.ascent > (-getAscent())) {
                fontMetricsInt.ascent = -getAscent();
            }
            fontMetricsInt.top = Math.min(getFontMetrics().top, fontMetricsInt.ascent);
            fontMetricsInt.bottom = Math.max(getFontMetrics().bottom, fontMetricsInt.descent);
        }
        if (!this.laidOut) {
            TextPreconditions.b("PlaceholderSpan is not laid out yet.");
        }
        return this.width;
    }
}
