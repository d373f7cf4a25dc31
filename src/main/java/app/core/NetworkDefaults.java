/*
 * Holds one shared ComposableContent2 built once from the close-button content.
 */
package app.core;

public abstract class NetworkDefaults {
    public static final ComposableContent2 defaultSettings;

    static {
        ActionButtonContent closeButton = ActionButtonContent.CloseButton;
        defaultSettings = new ComposableContent2(closeButton, false, -804293899);
    }
}
