/*
 * Mutable grid cell spec: a weight plus column and row counts, all defaulting to zero.
 */
package app.core;

public final class CellSpec {
    public float weight;
    public int columns;
    public int rows;
}
