// A Dp value as the print page's layout math holds it (boxed), compared as Compose compares Dp.
package app.core;

public final class DimensionValue implements Comparable<DimensionValue> {
    public final float value;

    public DimensionValue(float value) {
        this.value = value;
    }

    /** Dp's compareTo of two raw Dp values. */
    public static int compare(float first, float second) {
        return DpMath.compare(first, second);
    }

    @Override
    public int compareTo(DimensionValue other) {
        return compare(this.value, other.value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DimensionValue && DpMath.areEqual(this.value, ((DimensionValue) other).value);
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public String toString() {
        return this.value + ".dp";
    }
}
