/*
 * Mutable three-float vector indexed 0 to 2; c() returns a new zero vector, d() zeroes this one in
 * place, and equals compares the three fields with ==.
 */
package app.core;

public final class Ib extends AnimationVectorBase {
    public float a;
    public float b;
    public float c;

    public Ib(float first, float second, float third) {
        this.a = first;
        this.b = second;
        this.c = third;
    }

    @Override
    public final float a(int index) {
        if (index == 0) {
            return this.a;
        }
        if (index == 1) {
            return this.b;
        }
        if (index == 2) {
            return this.c;
        }
        // Any index other than 0, 1 or 2 reads as 0.0f, e.g. a(3) == 0.0f, and e() ignores such
        // indices.
        return 0.0f;
    }

    @Override
    public final int b() {
        // Fixed at 3, the number of indices a() and e() accept.
        return 3;
    }

    @Override
    public final AnimationVectorBase c() {
        return new Ib(0.0f, 0.0f, 0.0f);
    }

    @Override
    public final boolean equals(Object obj) {
        // With ==, a NaN component never compares equal, while 0.0f and -0.0f do.
        if ((obj instanceof Ib) && ((Ib) obj).a == this.a && ((Ib) obj).b == this.b && ((Ib) obj).c == this.c) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.c) + uK.a(this.b, Float.hashCode(this.a) * 31, 31);
    }

    @Override
    public final void d() {
        this.a = 0.0f;
        this.b = 0.0f;
        this.c = 0.0f;
    }

    @Override
    public final void e(float value, int index) {
        if (index == 0) {
            this.a = value;
        } else if (index == 1) {
            this.b = value;
        } else if (index == 2) {
            this.c = value;
        }
    }

    @Override
    public final String toString() {
        return "AnimationVector3D: v1 = " + this.a + ", v2 = " + this.b + ", v3 = " + this.c;
    }
}
