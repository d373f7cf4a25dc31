/*
 * Builds two ComposableContent2 values once, at class initialization, from DialogContent.ACTION_1
 * and ACTION_2, each with false and its own fixed integer key.
 */
package app.core;

public abstract class SpringSpecs {
    public static final ComposableContent2 primaryContent;
    public static final ComposableContent2 secondaryContent;

    static {
        DialogContent dialogContent = DialogContent.ACTION_1;
        primaryContent = new ComposableContent2(dialogContent, false, -1351058610);
        DialogContent dialogContent2 = DialogContent.ACTION_2;
        secondaryContent = new ComposableContent2(dialogContent2, false, 1653256877);
    }
}
