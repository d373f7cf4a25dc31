/*
 * An immutable shadow value made of colour, offset and blur radius, compared by value in equals
 * and hashCode. The shared instance d uses y61.e(0xFF000000L) with zero offset and zero blur.
 */
package app.core;

public final class UM0 {
    public static final UM0 d;
    public final long a;
    public final long b;
    public final float c;

    static {
        d = new UM0();
    }

    public UM0(long color, long offset, float blurRadius) {
        this.a = color;
        this.b = offset;
        this.c = blurRadius;
    }

    public UM0() {
        this(y61.e(0xFF000000L), 0L, 0.0f);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof UM0)) {
            return false;
        }
        // Colours are compared through Ur.c and offsets through yj0.b, but blur radii use ==, so
        // two NaN radii never compare equal.
        return Ur.c(this.a, ((UM0)other).a) ? yj0.b(this.b, ((UM0)other).b) && this.c == ((UM0)other).c : false;
    }

    @Override
    public final int hashCode() {
        int colorDefault = Ur.l;
        return Float.hashCode(this.c) + uK.c(Long.hashCode(this.a) * 0x1F, 0x1F, this.b);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Shadow(color=");
        uK.t(this.a, ", offset=", builder);
        return Sn.i(builder.append((Object)yj0.i(this.b)).append(", blurRadius="), this.c, ')');
    }
}
