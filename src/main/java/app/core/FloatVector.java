/*
 * One-element numeric vector holding a float. Index 0 reads and writes value; any other index
 * reads 0 and ignores writes.
 */
package app.core;

public final class FloatVector extends NumericVector {
    public float value;

    public FloatVector(float v) {
        this.value = v;
    }

    @Override
    public final float get(int i) {
        return i == 0 ? this.value : 0.0f;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public final NumericVector newVector() {
        // The new vector starts at zero and does not copy this one's value.
        return new FloatVector(0.0f);
    }

    @Override
    public final void reset() {
        this.value = 0.0f;
    }

    @Override
    public final void set(float f, int i) {
        // Writes to any index other than 0 are ignored, matching getSize of 1.
        if (i == 0) {
            this.value = f;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Two vectors are equal when their stored floats compare equal.
        return (obj instanceof FloatVector) && ((FloatVector) obj).value == this.value;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "AnimationVector1D: value = " + this.value;
    }
}
