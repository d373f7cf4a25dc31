/*
 * Stateless DrawCommands whose every method throws UnsupportedOperationException at once, so any
 * drawing or canvas-state call made on it fails instead of silently drawing nothing.
 */
package app.core;

import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Paint;
import androidx.compose.ui.graphics.Path;

/** compose-ui's EmptyCanvas (over the tree's Canvas copy DrawCommands): every call throws UnsupportedOperationException. */
public final class UnsupportedCanvas implements DrawCommands {
    /**
     * A single shared instance is enough because the class has no fields.
     */
    public static final UnsupportedCanvas INSTANCE = new UnsupportedCanvas();

    /**
     * close throws as well, so even releasing this canvas fails.
     */
    @Override public void close() { throw new UnsupportedOperationException(); }
    /**
     * save and restore both throw, so no balanced save and restore pair can run on it.
     */
    @Override public void save() { throw new UnsupportedOperationException(); }
    @Override public void restore() { throw new UnsupportedOperationException(); }
    @Override public void resetClip() { throw new UnsupportedOperationException(); }
    @Override public void flush() { throw new UnsupportedOperationException(); }
    /**
     * The matrix is never read; an identity matrix throws just like any other.
     */
    @Override public void setMatrix(float[] matrix) { throw new UnsupportedOperationException(); }
    @Override public void clipPath(Path path) { throw new UnsupportedOperationException(); }
    /**
     * Throws before reading any coordinate or the color, so no argument values change the outcome.
     */
    @Override public void fillRect(float left, float top, float right, float bottom, int color) { throw new UnsupportedOperationException(); }
    /**
     * The packed long offset and sizes are never unpacked, because the call throws first.
     */
    @Override public void drawImageAt(ImageBitmap image, long dstOffset, long dstSize, long srcSize, Paint paint) { throw new UnsupportedOperationException(); }
    @Override public void drawLine(long p1, long p2, Paint paint) { throw new UnsupportedOperationException(); }
    @Override public void drawRect(float left, float top, float right, float bottom, Paint paint) { throw new UnsupportedOperationException(); }
    /**
     * Throws whatever the start and sweep angles, including a zero sweep.
     */
    @Override public void drawArc(float x, float y, float rx, float ry, float start, float sweep, Paint paint) { throw new UnsupportedOperationException(); }
    @Override public void drawRoundRect(float left, float top, float right, float bottom, float rx, float ry, Paint paint) { throw new UnsupportedOperationException(); }
    /**
     * Path building through moveTo and lineTo also throws, not only the draw calls.
     */
    @Override public void moveTo(float x, float y) { throw new UnsupportedOperationException(); }
    @Override public void lineTo(float x, float y) { throw new UnsupportedOperationException(); }
    @Override public void drawOval(float left, float top, float right, float bottom, Paint paint) { throw new UnsupportedOperationException(); }
    @Override public void drawPath(ImageBitmap object, Paint paint) { throw new UnsupportedOperationException(); }
    @Override public void drawTextRun(float x, long y, Paint paint) { throw new UnsupportedOperationException(); }
    /**
     * Throws for any bounds and paint, even empty bounds.
     */
    @Override public void drawBounds(Rect3 bounds, Paint paint) { throw new UnsupportedOperationException(); }
    /**
     * Filling a path throws exactly as clipPath and drawPath do.
     */
    @Override public void fillPath(Path path, Paint paint) { throw new UnsupportedOperationException(); }
}
