/*
 * Holds three shared ComposableContent2 values built once in the static initializer. They pair the
 * portrait-layout config content and the cancel and clear action-button contents, each with false
 * and a fixed integer.
 */
package app.core;

public abstract class CachePolicies {
    public static final ComposableContent2 primaryPolicy;
    public static final ComposableContent2 secondaryPolicy;
    public static final ComposableContent2 tertiaryPolicy;

    static {
        ConfigFieldContent configFieldContent = ConfigFieldContent.CLEAR_PORTRAIT_LAYOUT;
        primaryPolicy = new ComposableContent2(configFieldContent, false, 476174006);
        ActionButtonContent cancelContent = ActionButtonContent.CancelWithLabel;
        secondaryPolicy = new ComposableContent2(cancelContent, false, -193787328);
        ActionButtonContent clearContent = ActionButtonContent.ClearButton;
        tertiaryPolicy = new ComposableContent2(clearContent, false, -970034505);
    }
}
