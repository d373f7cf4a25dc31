/*
 * Immutable holder pairing a size with a flag telling whether that size is bounded.
 */
package app.core;

public final class BoundedSize {
    public final int size;
    public final boolean bounded;

    public BoundedSize(int kind, int size, boolean bounded) {
        this.size = size;
        this.bounded = bounded;
    }
}
