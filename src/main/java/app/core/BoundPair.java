/*
 * Immutable holder pairing one BoundKey with one BoundValue.
 */
package app.core;

public final class BoundPair {

    public final BoundKey key;
    public final BoundValue value;

    public BoundPair(BoundKey key, BoundValue value) {
        this.key = key;
        this.value = value;
    }
}
