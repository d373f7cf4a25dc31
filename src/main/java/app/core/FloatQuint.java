/*
 * Immutable value of four edge coordinates plus a scale, with equality and hashing over all five
 * floats.
 */
package app.core;

public final class FloatQuint {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public final float scale;

    public FloatQuint(float left, float top, float right, float bottom, float scale) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.scale = scale;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equal only to another FloatQuint whose five fields each pass DpMath.areEqual, checked
        // left, top, right, bottom, then scale.
        return other instanceof FloatQuint && DpMath.areEqual(this.left, ((FloatQuint) other).left) && DpMath.areEqual(this.top, ((FloatQuint) other).top) && DpMath.areEqual(this.right, ((FloatQuint) other).right) && DpMath.areEqual(this.bottom, ((FloatQuint) other).bottom) && DpMath.areEqual(this.scale, ((FloatQuint) other).scale);
    }

    @Override
    public final int hashCode() {
        // Folds left, top, right and bottom through Checks.mixHash with factor 31, then adds
        // scale's hash unmixed at the end.
        return Float.hashCode(this.scale) + Checks.mixHash(this.bottom, Checks.mixHash(this.right, Checks.mixHash(this.top, Float.hashCode(this.left) * 31, 31), 31), 31);
    }
}
