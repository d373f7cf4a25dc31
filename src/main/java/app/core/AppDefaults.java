/*
 * Holds one shared default ComposableContent2, built once at class load from EnqueueButton.
 */
package app.core;

public abstract class AppDefaults {
    public static final ComposableContent2 defaultConfig;

    static {
        defaultConfig = new ComposableContent2(
                ActionButtonContent.EnqueueButton,
                false, 134969823);
    }
}
