// The layout's orientation, portrait or landscape, from the window's shape.
package app.core;

public enum Orientation {
    PORTRAIT("竖屏", 3),
    LANDSCAPE("横屏", 6);

    /** The orientation's name as the layout editor's titles show it. */
    public final String label;

    /**
     * The fewest columns the control dashboard's card grid has in this orientation: portrait
     * rows hold three cards, the landscape layout is six columns wide.
     */
    public final int columns;

    Orientation(String label, int columns) {
        this.label = label;
        this.columns = columns;
    }

    public final boolean isPortrait() {
        return this == PORTRAIT;
    }
}
