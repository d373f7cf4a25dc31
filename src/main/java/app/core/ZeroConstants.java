/*
 * Exposes the constant ZERO, set to 0 when the class loads; the static block also reads Ur.l.
 */
package app.core;

public abstract class ZeroConstants {
    public static final int ZERO;

    static {
        ZERO = 0;
        int marker = Ur.l;
    }
}
