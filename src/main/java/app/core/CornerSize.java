/*
 * Corner size in dp that does not depend on the shape size. toPx ignores its long argument and
 * converts the stored float with the given Density. equals and hashCode both depend only on that
 * float.
 */
package app.core;

public final class CornerSize implements CornerSizeProvider {

    public final float size;

    public CornerSize(float f) {
        this.size = f;
    }

    @Override // CornerSizeProvider
    public final float toPx(long j, Density density) {
        return density.toPx(size);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CornerSize)) {
            return false;
        }
        // Compares through DpMath.areEqual rather than with == on the raw floats.
        return DpMath.areEqual(size, ((CornerSize) obj).size);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(size);
    }

    @Override
    public final String toString() {
        // Example: a size of 4 prints as CornerSize(size = 4.0.dp).
        return "CornerSize(size = " + size + ".dp)";
    }
}
