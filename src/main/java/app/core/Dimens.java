/*
 * Holds one shared float constant, DEFAULT_SIZE, assigned 30 in a static initializer.
 */
package app.core;

public abstract class Dimens {
    public static final float DEFAULT_SIZE;

    static {
        DEFAULT_SIZE = 30;
    }
}
