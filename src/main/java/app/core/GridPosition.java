package app.core;

/**
 * A cell of the dashboard's card grid: column x, row y. Used as a map and set key.
 */
public final class GridPosition {
    public final int x;
    public final int y;
    /** x and y under the names the dashboard's grid reads them by. */
    public final int column;
    public final int row;

    public GridPosition(int x, int y) {
        this.x = x;
        this.y = y;
        this.column = x;
        this.row = y;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GridPosition)) {
            return false;
        }
        GridPosition other = (GridPosition) obj;
        return this.x == other.x && this.y == other.y;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.y) + (Integer.hashCode(this.x) * 31);
    }

    @Override
    public final String toString() {
        return "GridPosition(x=" + this.x + ", y=" + this.y + ")";
    }
}
