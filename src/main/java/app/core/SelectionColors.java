/*
 * Immutable pair of color values for text selection, with value-based equality, hashing and a
 * readable toString.
 */
package app.core;

public final class SelectionColors {
    public final long selectionBackgroundColor;
    public final long selectionHandleColor;

    /**
     * The handle color comes first in the arguments, even though background is declared first.
     */
    public SelectionColors(long j, long j2) {
        this.selectionHandleColor = j;
        this.selectionBackgroundColor = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionColors)) {
            return false;
        }
        SelectionColors selectionColors = (SelectionColors) obj;
        // Both colors are compared through ColorValue.equalsValue, and both must match.
        return ColorValue.equalsValue(this.selectionHandleColor, selectionColors.selectionHandleColor) && ColorValue.equalsValue(this.selectionBackgroundColor, selectionColors.selectionBackgroundColor);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.selectionBackgroundColor) + (Long.hashCode(this.selectionHandleColor) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectionColors(selectionHandleColor=");
        // The finished text has the form SelectionColors(selectionHandleColor=<handle>,
        // selectionBackgroundColor=<background>).
        Checks.appendColor(this.selectionHandleColor, ", selectionBackgroundColor=", sb);
        sb.append((Object) ColorValue.toStringValue(this.selectionBackgroundColor));
        sb.append(')');
        return sb.toString();
    }
}
