// The dashboard grid that CardLayoutKt.computeGrid works out for a width: column count, cell width, gap and content width.
package app.core;

public final class GridSpacing {
    public final int columns;
    public final float cellSize;
    public final float gap;
    public final float contentWidth;

    public GridSpacing(int columns, float cellSize, float gap, float contentWidth) {
        this.columns = columns;
        this.cellSize = cellSize;
        this.gap = gap;
        this.contentWidth = contentWidth;
    }
}
