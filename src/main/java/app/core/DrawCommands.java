package app.core;

import androidx.compose.ui.graphics.ImageBitmap;

/**
 * Low-level drawing target. Most shapes take a PaintDelegate. fillRect takes a plain int color
 * instead, and drawLine and the image and text calls take packed long arguments.
 */
public interface DrawCommands {
    void setMatrix(float[] matrix);
    void save();
    void restore();
    void clipPath(Path path);
    void resetClip();
    void drawRect(float left, float top, float right, float bottom, PaintDelegate paint);
    void fillRect(float left, float top, float right, float bottom, int color);
    void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, PaintDelegate paint);
    void moveTo(float x, float y);
    void lineTo(float x, float y);
    void drawLine(long start, long end, PaintDelegate paint);
    void drawPath(ImageBitmap bitmap, PaintDelegate paint);
    void fillPath(Path path, PaintDelegate paint);
    void drawOval(float left, float top, float right, float bottom, PaintDelegate paint);
    void drawTextRun(float x, long textMetrics, PaintDelegate paint);
    void drawRoundRect(float left, float top, float right, float bottom, float rx, float ry, PaintDelegate paint);
    void drawImageAt(ImageBitmap bitmap, long leftTop, long rightBottom, long paint, PaintDelegate extraPaint);
    void drawBounds(Rect3 rect3, PaintDelegate paint);
    void flush();
    void close();

    /**
     * Fills the rectangle through fillRect with color value 1, not through the paint-based
     * drawBounds. The edges are passed in left, top, right, bottom order.
     */
    static void fillBounds(DrawCommands target, Rect3 rect) {
        float bottom = rect.bottom;
        float top = rect.top;
        float right = rect.right;
        target.fillRect(rect.left, top, right, bottom, 1);
    }
}
