/*
 * Interface for objects exposing integer width, height and depth values.
 */
package app.core;

public interface Dimensioned {
    int getDepth();

    int getHeight();

    int getWidth();
}
