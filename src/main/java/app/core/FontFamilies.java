/*
 * Holds two ComposableContent2 values, sansFont and monoFont, built once when the class loads,
 * each from a content constant, false and a fixed integer.
 */
package app.core;

public abstract class FontFamilies {
    public static final ComposableContent2 sansFont;
    public static final ComposableContent2 monoFont;

    static {
        ConfigFieldContent configFieldContent = ConfigFieldContent.SWITCH_CAMERA;
        sansFont = new ComposableContent2(configFieldContent, false, -684764657);
        ActionButtonContent actionButtonContent = ActionButtonContent.FontTooltip;
        monoFont = new ComposableContent2(actionButtonContent, false, 1240090850);
    }
}
