/*
 * Two-component float vector for animation values, read and written by index through the
 * base-class methods. Index 0 is v1 and index 1 is v2: a reads, e writes, d zeroes both, c makes a
 * new zero vector and b reports the size, 2.
 */
package app.core;

public final class AnimationVector2D extends AnimationVectorBase {
    public float v1;
    public float v2;

    @Override
    public final float a(int i) {
        if(i == 0) {
            return this.v1;
        }
        // Any index other than 0 or 1 reads as 0 instead of throwing, and e ignores such indexes
        // in the same way.
        if(i != 1) {
            return 0.0f;
        }
        return this.v2;
    }

    @Override
    public final int b() {
        return 2;
    }

    @Override
    public final AnimationVectorBase c() {
        return new AnimationVector2D(0.0f, 0.0f);
    }

    @Override
    public final void d() {
        this.v1 = 0.0f;
        this.v2 = 0.0f;
    }

    @Override
    public final void e(float f, int i) {
        if(i == 0) {
            this.v1 = f;
        }
        else if(i == 1) {
            this.v2 = f;
        }
    }

    public AnimationVector2D(float f, float f2) {
        this.v1 = f;
        this.v2 = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another AnimationVector2D whose two components match under float ==.
        if((obj instanceof AnimationVector2D) && ((AnimationVector2D) obj).v1 == this.v1 && ((AnimationVector2D) obj).v2 == this.v2) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as 31 × hash(v1) + hash(v2).
        return Float.hashCode(this.v2) + Float.hashCode(this.v1) * 31;
    }

    @Override
    public final String toString() {
        return "AnimationVector2D: v1 = " + this.v1 + ", v2 = " + this.v2;
    }
}
