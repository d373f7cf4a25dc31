/*
 * Holds one float constant, ZERO_VALUE, set to 0 in a static initializer.
 */
package app.core;

public abstract class FloatConstants2 {
    static {
        float constant = 0;
        ZERO_VALUE = constant;
    }

    public static final float ZERO_VALUE;
}
