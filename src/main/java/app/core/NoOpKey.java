/*
 * equals is true for the same instance and false for objects that aren't a NoOpKey; loading the
 * class runs Utils.listOf and IntValues.of.
 */
package app.core;

public final class NoOpKey {
    static {
        Utils.listOf(0, 1, 2, 3, 4);
        IntValues.of(5);
        IntValues.of(6);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof NoOpKey) {
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
