/*
 * Immutable value holder for one tool's offsets, with field-by-field equality, hashing and a
 * toString that names every field, so two rows built from the same values compare equal and can be
 * told apart in logs.
 */
package app.core;

// One tool's offset row in a toolchanger snapshot: tool number, x/y/z offsets from the save variables, whether it is the reference tool (T0), the current tool, and whether it has offsets at all.
public final class ToolOffset {
    public final int number;
    public final double x;
    public final double y;
    public final double z;
    public final boolean isReference;
    public final boolean active;
    public final boolean hasOffsets;

    public ToolOffset(int number, double x, double y, double z, boolean isReference, boolean active, boolean hasOffsets) {
        this.number = number;
        this.x = x;
        this.y = y;
        this.z = z;
        this.isReference = isReference;
        this.active = active;
        this.hasOffsets = hasOffsets;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToolOffset)) {
            return false;
        }
        ToolOffset other = (ToolOffset) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Double.hashCode below.
        return this.number == other.number && Double.compare(this.x, other.x) == 0 && Double.compare(this.y, other.y) == 0
                && Double.compare(this.z, other.z) == 0 && this.isReference == other.isReference && this.active == other.active
                && this.hasOffsets == other.hasOffsets;
    }

    @Override
    public int hashCode() {
        // Seeded from number and folded with 31 over the other six fields in the same order as
        // equals, so equal rows always hash alike.
        int result = Integer.hashCode(this.number);
        result = result * 31 + Double.hashCode(this.x);
        result = result * 31 + Double.hashCode(this.y);
        result = result * 31 + Double.hashCode(this.z);
        result = result * 31 + Boolean.hashCode(this.isReference);
        result = result * 31 + Boolean.hashCode(this.active);
        return result * 31 + Boolean.hashCode(this.hasOffsets);
    }

    @Override
    public String toString() {
        // Formatted like a Kotlin data class toString; the doubles print through string
        // concatenation.
        return "ToolOffset(number=" + this.number + ", x=" + this.x + ", y=" + this.y + ", z=" + this.z + ", isReference="
                + this.isReference + ", active=" + this.active + ", hasOffsets=" + this.hasOffsets + ")";
    }
}
