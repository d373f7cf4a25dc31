/*
 * Places content horizontally within the available width by delegating to an AlignmentBias. The
 * result is clamped so the content stays inside whenever it fits.
 */
package app.core;

public final class HorizontalAlignment implements SampleReader {
    public final AlignmentBias alignment;

    public HorizontalAlignment(AlignmentBias alignment) {
        this.alignment = alignment;
    }

    @Override
    public final int position(Bounds bounds, long size, int width, Direction direction) {
        // The available width is the high 32 bits of the packed size.
        int available = (int) (size >> 32);
        // Content at least as wide as the space is centered, so the offset is zero or negative:
        // width 120 in 100 gives round(-10) = -10.
        if (width >= available) {
            return Math.round((1 + (direction != Direction.Ltr ? 0.0f * -1 : 0.0f)) * ((available - width) / 2.0f));
        }
        // Otherwise the bias position is clamped to 0..available-width, for example 0..30 for
        // width 70 in 100.
        return ExtensionsKt.coerceIn(this.alignment.align(width, available, direction), 0, available - width);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof HorizontalAlignment) {
            return this.alignment.equals(((HorizontalAlignment) obj).alignment);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(0) + (Float.hashCode(this.alignment.bias) * 31);
    }

    @Override
    public final String toString() {
        return "Horizontal(alignment=" + this.alignment + ", margin=0)";
    }
}
