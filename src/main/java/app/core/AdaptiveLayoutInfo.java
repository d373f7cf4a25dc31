// The adaptive layout of the app's chrome for the current window: its width and height classes, the navigation rail's width and the bottom bar's height (dp), and the orientation.
package app.core;

public final class AdaptiveLayoutInfo {
    public final WidthClass widthClass;
    public final HeightClass heightClass;
    /** 0 for COMPACT, which shows the bottom bar instead. */
    public final float railWidth;
    /** 76 for COMPACT, 0 for the wider classes. */
    public final float bottomBarHeight;
    public final Orientation orientation;

    public AdaptiveLayoutInfo(WidthClass widthClass, HeightClass heightClass, float railWidth, float bottomBarHeight, Orientation orientation) {
        this.widthClass = widthClass;
        this.heightClass = heightClass;
        this.railWidth = railWidth;
        this.bottomBarHeight = bottomBarHeight;
        this.orientation = orientation;
    }
}
