/*
 * Holds one shared ComposableContent2, built once in the static initializer from
 * ActionButtonContent.RetryButton.
 */
package app.core;

public abstract class ConfigEditorStyle {
    public static final ComposableContent2 defaultStyle;

    static {
        ActionButtonContent actionButtonContent = ActionButtonContent.RetryButton;
        defaultStyle = new ComposableContent2(actionButtonContent, false, 440991668);
    }
}
