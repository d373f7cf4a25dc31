/*
 * An immutable pair of int width and height, stored exactly as given with no range check.
 */
package app.core;

public final class PixelSize {
    public final int width;
    public final int height;

    public PixelSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
