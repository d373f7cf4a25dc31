/*
 * Draws a grid of dashed rounded outlines on a Compose canvas. invoke converts the dp fields to
 * pixels, builds one 1 dp dashed stroke that every cell shares, then walks rows and columns. It
 * draws a round rect for each cell whose GridPosition is not in excluded. A rowCount or
 * columnCount of zero or less draws nothing and returns Unit.
 */
package app.core;

import androidx.compose.ui.graphics.drawscope.Stroke;
import java.util.Set;
import kotlin.Unit;

public final class DotGridDrawable implements Callback {
    public final float startX;
    public final float startY;
    public final float cellSize;
    public final int rowCount;
    public final int columnCount;
    /**
     * Holds GridPosition(column, row) values; a cell matches through GridPosition's equality.
     */
    public final Set excluded;
    public final long color;
    public final float dotRadius;

    public DotGridDrawable(float startX, float startY, float cellSize, int rowCount, int columnCount, Set excluded, long color, float dotRadius) {
        this.startX = startX;
        this.startY = startY;
        this.cellSize = cellSize;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.excluded = excluded;
        this.color = color;
        this.dotRadius = dotRadius;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawingScope canvas = DrawingScope.of(obj);
        ProfileInstallerUtils.checkNotNullParameter(canvas, "$this$Canvas");
        float w = canvas.dpToPx(startX);
        float w2 = canvas.dpToPx(startY);
        float w3 = canvas.dpToPx(cellSize);
        // The dash is 34% of the cell and the gap 26%, with floors of 4 dp and 3 dp. For example,
        // a 20 px cell at 1 px per dp gives 6.8 px dashes and 5.2 px gaps, while a 10 px cell gets
        // the floors of 4 px and 3 px.
        float v = 0.34f * w3;
        float w4 = canvas.dpToPx(4);
        if (v < w4) {
            v = w4;
        }
        float v2 = 0.26f * w3;
        float w5 = canvas.dpToPx(3);
        if (v2 < w5) {
            v2 = w5;
        }
        Stroke dashEffect = StrokeStyle.of(canvas.dpToPx(1), 0.0f, 0, 0, SingletonKind.createDashPathEffect(new float[]{v, v2}), 14);
        int rowIdx = 0;
        while (true) {
            int i = rowCount;
            if (rowIdx >= i) {
                return Unit.INSTANCE;
            }
            int colIdx = 0;
            while (colIdx < columnCount) {
                GridPosition dot = new GridPosition(colIdx, rowIdx);
                if (!excluded.contains(dot)) {
                    float f = colIdx;
                    float f2 = w3;
                    // Two floats packed into one long: first value in the high 32 bits.
                    long x = ((long) Float.floatToRawIntBits((w + f2) * f) << 32) | (Float.floatToRawIntBits((w2 + f2) * rowIdx) & 0xffffffffL);
                    long o = ((long) Float.floatToRawIntBits(w) << 32) | (Float.floatToRawIntBits(w2) & 0xffffffffL);
                    float dotRadiusPx = canvas.dpToPx(dotRadius);
                    // dotRadius in px is used for both halves of the corner radius.
                    long od = ((long) Float.floatToRawIntBits(dotRadiusPx) << 32) | (Float.floatToRawIntBits(canvas.dpToPx(dotRadius)) & 0xffffffffL);
                    DrawingScope.drawRoundRect(canvas, color, x, o, od, dashEffect, 224);
                }
                colIdx = colIdx + 1;
            }
            rowIdx = rowIdx + 1;
        }
    }
}
