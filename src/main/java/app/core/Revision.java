/*
 * Mutable int box that is compared and hashed by its value, so changing value alters where hashed
 * collections look for it.
 */
package app.core;

public final class Revision implements Cloneable {
    public int value;

    @Override
    public final boolean equals(Object obj) {
        return obj != null && (obj instanceof Revision) && this.value == ((Revision) obj).value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }
}
