/*
 * Cross-axis alignment that places a child by passing the child's measured width and the available
 * size to a wrapped horizontal alignment. Equality depends only on the wrapped alignment, and the
 * hash uses only that alignment's bias.
 */
package app.core;

import androidx.compose.ui.layout.Placeable;

public final class HorizontalCrossAxisAlignment extends CrossAlignment {
    public final HorizontalAlignment alignment;

    public HorizontalCrossAxisAlignment(HorizontalAlignment alignment) {
        this.alignment = alignment;
    }

    /**
     * The child width is passed first and the available size second; the offset returned is
     * whatever the wrapped alignment computes for that pair.
     */
    @Override
    public final int align(int size, LayoutDir layoutDirection, Placeable placeable) {
        int width = placeable.getWidth();
        return this.alignment.align(width, size, layoutDirection);
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once; otherwise the other object must be of this type and hold
        // an equal alignment.
        if (this != other) {
            if (!(other instanceof HorizontalCrossAxisAlignment)) {
                return false;
            }
            HorizontalCrossAxisAlignment rhs = (HorizontalCrossAxisAlignment) other;
            if (!Checks.safeEquals(this.alignment, rhs.alignment)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.alignment.bias);
    }

    @Override
    public final String toString() {
        return "HorizontalCrossAxisAlignment(horizontal=" + this.alignment + ")";
    }
}
