/*
 * Immutable pair with null-safe equality and a toString of the form Pair{first second}.
 */
package app.core;

import java.util.Objects;

public final class ObjectPair {
    public final Object first;
    public final Object second;

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ObjectPair pair
            && Objects.equals(pair.first, this.first)
            && Objects.equals(pair.second, this.second);
    }

    @Override
    public int hashCode() {
        // XOR makes the hash symmetric: (a, b) and (b, a) collide, and a pair of two equal values
        // hashes to 0.
        return (this.first == null ? 0 : this.first.hashCode())
            ^ (this.second == null ? 0 : this.second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
