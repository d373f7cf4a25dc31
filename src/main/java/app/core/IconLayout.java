// The size of the text context menu's icon boxes (SingletonKind.drawDrawable): foundation's ContextMenuSpec.IconSize, 24 dp.
package app.core;

public final class IconLayout {
    /** ContextMenuSpec.IconSize in dp. */
    public static final float spec = 24;

    private IconLayout() {
    }
}
