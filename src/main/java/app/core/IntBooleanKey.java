/*
 * Immutable pair of an int and a boolean, equal to another only when both fields match and the
 * other's class is exactly IntBooleanKey.
 */
package app.core;

public final class IntBooleanKey {
    public final int value;
    public final boolean flag;

    public IntBooleanKey(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || IntBooleanKey.class != obj.getClass()) {
            return false;
        }
        IntBooleanKey other = (IntBooleanKey) obj;
        return this.value == other.value && this.flag == other.flag;
    }

    @Override
    public final int hashCode() {
        // For example, (5, true) hashes to 156 and (5, false) to 155.
        return (this.value * 31) + (this.flag ? 1 : 0);
    }
}
