// The layout's orientation, portrait or landscape, from the window's shape.
package app.core;

public enum Orientation {
    PORTRAIT,
    LANDSCAPE;

    public final boolean isPortrait() {
        return this == PORTRAIT;
    }
}
