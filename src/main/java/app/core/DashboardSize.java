/*
 * Immutable card size given as a column span and a row span, both of which must be positive. width
 * and sizeClass copy columnSpan and height copies rowSpan, so equals and hashCode look only at the
 * two spans.
 */
package app.core;

public final class DashboardSize {
    public final int columnSpan;
    public final int rowSpan;
    /** The card layout's names for the spans: width is columnSpan, height is rowSpan. */
    public final int width;
    public final int height;
    /** The temperature overview's size class (it shows more components from 4 on): the column span. */
    public final int sizeClass;

    public DashboardSize(int columnSpan, int rowSpan) {
        this.columnSpan = columnSpan;
        this.rowSpan = rowSpan;
        this.width = columnSpan;
        this.height = rowSpan;
        this.sizeClass = columnSpan;
        // The check runs after the fields are assigned, so a span of zero or less, e.g. (0, 2),
        // throws IllegalArgumentException from the constructor.
        if (!(columnSpan > 0 && rowSpan > 0)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DashboardSize)) {
            return false;
        }
        DashboardSize dashboardSize = (DashboardSize) other;
        if (this.columnSpan != dashboardSize.columnSpan) {
            return false;
        }
        return this.rowSpan == dashboardSize.rowSpan;
    }

    @Override
    public final int hashCode() {
        int i = Integer.hashCode(this.columnSpan);
        // Standard 31-multiplier hash, e.g. spans (2, 3) give 2*31 + 3 = 65.
        return Integer.hashCode(this.rowSpan) + i * 31;
    }

    @Override
    public final String toString() {
        return "DashboardSize(columnSpan=" + this.columnSpan + ", rowSpan=" + this.rowSpan + ")";
    }
}
