/*
 * A bed-mesh point that compares x, y and z with Double.compare, so equals and hashCode agree even
 * for NaN and signed zeros.
 */
package app.core;

/**
 * A point of the bed mesh: x, y and the height z in mm.
 */
public final class MeshPoint {
    public final double x;
    public final double y;
    public final double z;

    public MeshPoint(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MeshPoint)) {
            return false;
        }
        MeshPoint other = (MeshPoint) obj;
        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, which matches
        // Double.hashCode; plain == would break both cases.
        return Double.compare(this.x, other.x) == 0
                && Double.compare(this.y, other.y) == 0
                && Double.compare(this.z, other.z) == 0;
    }

    public final int hashCode() {
        // A 31-based polynomial over the three component hashes, so points with swapped
        // coordinates usually hash apart.
        return ((Double.hashCode(this.x)) * 31 + Double.hashCode(this.y)) * 31 + Double.hashCode(this.z);
    }

    public final String toString() {
        return "MeshPoint(x=" + this.x + ", y=" + this.y + ", z=" + this.z + ")";
    }
}
