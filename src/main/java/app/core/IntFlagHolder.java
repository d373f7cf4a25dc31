/*
 * Pairs a fixed integer id with a mutable dirty flag that starts false.
 */
package app.core;

public final class IntFlagHolder {
    public final int id;
    public boolean dirty;

    public IntFlagHolder(int id) {
        this.id = id;
    }
}
