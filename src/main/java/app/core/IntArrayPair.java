/*
 * Pairs two int arrays, keys and values, stored as given without copying.
 */
package app.core;

public final class IntArrayPair {
    public final int[] keys;
    public final int[] values;

    public IntArrayPair(int[] keys, int[] values) {
        this.keys = keys;
        this.values = values;
    }
}
