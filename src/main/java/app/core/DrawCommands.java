package app.core;

import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Paint;
import androidx.compose.ui.graphics.Path;

/**
 * compose-ui's Canvas as the tree declares it (its own member names; Paint = the served Paint, Path the
 * served Path). Low-level drawing target. Most shapes take a Paint. fillRect takes a plain int color
 * instead, and drawLine and the image and text calls take packed long arguments.
 */
public interface DrawCommands {
    void setMatrix(float[] matrix);
    void save();
    void restore();
    void clipPath(Path path);
    void resetClip();
    void drawRect(float left, float top, float right, float bottom, Paint paint);
    void fillRect(float left, float top, float right, float bottom, int color);
    void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, Paint paint);
    void moveTo(float x, float y);
    void lineTo(float x, float y);
    void drawLine(long start, long end, Paint paint);
    void drawPath(ImageBitmap bitmap, Paint paint);
    void fillPath(Path path, Paint paint);
    void drawOval(float left, float top, float right, float bottom, Paint paint);
    void drawTextRun(float x, long textMetrics, Paint paint);
    void drawRoundRect(float left, float top, float right, float bottom, float rx, float ry, Paint paint);
    void drawImageAt(ImageBitmap bitmap, long leftTop, long rightBottom, long paint, Paint extraPaint);
    void drawBounds(Rect3 rect3, Paint paint);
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
