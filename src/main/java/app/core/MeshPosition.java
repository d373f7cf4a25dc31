/*
 * Immutable row and column pair that defines no equality, so instances compare by identity.
 */
package app.core;

public final class MeshPosition {
    public final int row;
    public final int column;

    public MeshPosition(int row, int column) {
        this.row = row;
        this.column = column;
    }
}
