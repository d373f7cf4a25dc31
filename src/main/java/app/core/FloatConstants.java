/*
 * Holds a single float constant, 1, set in a static initializer.
 */
package app.core;

public abstract class FloatConstants {

    public static final float VALUE;

    static {
        VALUE = 1;
    }
}
