/*
 * Exposes a zero DEFAULT_FLAG, and its static initializer also calls IntPacking.pack(0, 0, 5) and
 * discards the result.
 */
package app.core;

public abstract class Defaults3 {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        IntPacking.pack(0, 0, 5);
    }
}
