/*
 * Wraps a String key as a value: two instances are equal when their keys are equal, the hash code
 * is the key's own, and toString prints OpaqueKey(key=...).
 */
package app.core;

public final class OpaqueKey {
    public final String key;

    public OpaqueKey(String key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpaqueKey)) {
            return false;
        }
        OpaqueKey otherKey = (OpaqueKey) other;
        return Intrinsics.safeEquals(this.key, otherKey.key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OpaqueKey(key=");
        return HashMixerInt.appendEnd(sb, this.key, ')');
    }
}
